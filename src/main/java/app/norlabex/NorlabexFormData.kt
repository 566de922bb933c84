package app.norlabex

import app.model.RadioChoiceItem
import app.norlabex.NorlabexOptions.TeamSizeMode

/**
 * The group-battle form (create_norlabex.php) as read from the page: the team allocations
 * (OrderBySide), the level ranges, whether a description may be given, the battle timers, the start
 * times and the form's signs. [options] holds, per allocation, what the form lets the user pick.
 */
class NorlabexFormData(
    val playerLevel: Int,
    val teamAllocationOptions: List<RadioChoiceItem>,
    val levels: LevelRangeChoices,
    val isDescriptionVisible: Boolean,
    val battleTimerOptions: List<RadioChoiceItem>,
    val beginsInOptions: List<RadioChoiceItem>,
    val sign: String,
    val ssign: String,
) {
    /** The allocation the page has selected, else the first. */
    val selectedTeamAllocationIndex: Int = teamAllocationOptions.indexOfFirst { it.isSelected }.coerceAtLeast(0)

    /** One set of choices per allocation, parallel to [teamAllocationOptions]. */
    val options: List<NorlabexOptions> = teamAllocationOptions.map { allocation ->
        optionsFor(TeamSizeMode.values().firstOrNull { it.value == allocation.formValue } ?: TeamSizeMode.OPTIONAL)
    }

    /**
     * Teams as chosen: every field free. Even teams: the opponent's team size follows the user's.
     * Random teams: the opponent's size and levels follow the user's. Each for oneself: one player a
     * side, the opponent's fields follow the user's.
     */
    private fun optionsFor(mode: TeamSizeMode): NorlabexOptions {
        val sizes = if (mode == TeamSizeMode.EVERY_ONE_FOR_ONESELF) 1..1 else TEAM_SIZES
        val opponentSizeFree = mode == TeamSizeMode.OPTIONAL
        val opponentLevelsFree = mode == TeamSizeMode.OPTIONAL || mode == TeamSizeMode.EVEN
        return NorlabexOptions(
            mode,
            choices(sizes, sizes.first), mode != TeamSizeMode.EVERY_ONE_FOR_ONESELF,
            choices(sizes, sizes.first), opponentSizeFree,
            levelChoices(levels.minLevelRange), levelChoices(levels.maxLevelRange), true,
            levelChoices(levels.opponentMinLevelRange), levelChoices(levels.opponentMaxLevelRange), opponentLevelsFree,
        )
    }

    /** The range's levels, the player's own (or the nearest in range) selected. */
    private fun levelChoices(range: IntRange) = choices(range, playerLevel.coerceIn(range))

    private fun choices(range: IntRange, selected: Int) = range.map { RadioChoiceItem("$it", "$it", it == selected) }

    private companion object {
        /** The team sizes the form offers. */
        val TEAM_SIZES = 1..4
    }
}
