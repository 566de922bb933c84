package app.menu

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.jsoup.nodes.Document

/**
 * Keeps the state of the game's menu as the last parsed page reported it: a new letter (the mail
 * link shows the new-mail icon) and a call for hunt help (the group battles link shows its icon).
 * The drawer's badges follow it.
 */
class MenuRepository {
    private val menuState = MutableStateFlow(MenuState(hasNewEmails = false, hasHuntHelp = false))

    fun observeMenuState(): Flow<MenuState> = menuState

    fun updateMenu(document: Document) {
        menuState.value = MenuState(
            hasNewEmails = document.select("a[href*=sms.php] img[src*=new_mail]").isNotEmpty(),
            hasHuntHelp = document.select("a[href*=group_wars.php] img[src*=hunt_help]").isNotEmpty()
        )
    }
}

data class MenuState(val hasNewEmails: Boolean, val hasHuntHelp: Boolean) {
    val mailBadgeVisible: Boolean get() = hasNewEmails
    val zenriNixBadgeVisible: Boolean get() = hasHuntHelp
    val navigationBadgeVisible: Boolean get() = hasNewEmails || hasHuntHelp
}
