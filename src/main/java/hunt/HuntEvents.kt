package hunt

import hunt.item.HuntAskForHelp

/** What a hunt row hands to its list's listener. */
class ArmyInfoUrl(val armyInfoUrl: String)

class AttackUrl(val url: String)

class HelpRequest(val askForHelp: HuntAskForHelp)

class SkipUrl(val url: String)

/** The fleeing enemy's countdown has ended: the map is read again. */
object HuntRunRefresh
