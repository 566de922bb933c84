package app.battle

import app.model.BattleItem

/** One team of a group battle, its members in the page's order. */
data class Team(val members: List<BattleItem>)
