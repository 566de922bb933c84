/*
 * Backs the navigation drawer by holding the toolbar setup, visibility events and an enabled flag
 * that the UI observes. It also turns the repository's menu state into live data and logs
 * analytics for new emails and hunt help. Every click handler logs a click event with the
 * context_drawer context, and all of them except share-app then ask the navigation dispatcher to
 * move to a destination. Logout is the only handler that does background work: it runs the
 * clear-up on the IO dispatcher and then navigates to login on the main dispatcher.
 */
package drawer

import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.navigation.NavigationActionsKt.navigateToDevelopment
import app.navigation.NavigationActionsKt.navigateToFacilityFragment
import app.navigation.NavigationActionsKt.navigateToSettings
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.navigation3.NavigationActionsKt.navigateToLogin
import app.ui.PlainLiveData
import app.ui.SingleUseValue
import drawer.NavigationKt.navigateToHome
import drawer.NavigationKt.navigateToMail
import drawer.NavigationKt.navigateToMap
import drawer.NavigationKt.navigateToMarket
import drawer.NavigationKt.navigateToTavern
import drawer.NavigationKt.navigateToZenriNix
import authentication.LogoutInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.menu.MenuRepository
import navigation.NavigationDispatcher

class DrawerViewModel(
        private val analytics: AnalyticsLogger,
        private val appNavigator: NavigationDispatcher,
        private val menuRepository: MenuRepository,
        private val logoutInteractor: LogoutInteractor,
) : ViewModel() {

    private val toolbarSetupState = PlainLiveData<MenuEntry>()
    private val visibilityEventsState =
        PlainLiveData<SingleUseValue<CountFlag>>()
    /**
     * The drawer starts enabled until setDrawerEnabled(false) is called.
     */
    private val drawerEnabledState = PlainLiveData(true)

    /**
     * These getters return the backing instances themselves, so every observer reads the same
     * holder that the setters write to.
     */
    val toolbarSetup: PlainLiveData<MenuEntry> get() = this.toolbarSetupState
    val visibilityEvents: PlainLiveData<SingleUseValue<CountFlag>> get() = this.visibilityEventsState
    val drawerEnabled: PlainLiveData<Boolean> get() = this.drawerEnabledState

    /**
     * asLiveData collects the repository flow only while the live data has active observers. The
     * events are logged on each emission where the flag is true, so a repeated emission with
     * hasNewEmails still set logs again.
     */
    val menuState = menuRepository.observeMenuState()
        .onEach {
            if (it.hasNewEmails)
                analytics.logGeneralEvent("event_has_new_emails")

            if (it.hasHuntHelp)
                analytics.logGeneralEvent("event_has_hunt_help")
        }
        .asLiveData()

    fun setVisibility(visibility: CountFlag) {
        // Each call wraps the flag in a new SingleUseValue, even when the same CountFlag is passed
        // twice.
        visibilityEventsState.value = SingleUseValue(visibility)
    }

    fun setToolbarSetup(newToolbarSetup: MenuEntry) {
        toolbarSetupState.value = newToolbarSetup
    }

    fun onDevClick() {
        analytics.logClickEvent("click_dev_drawer", "context_drawer")

        navigateToDevelopment(appNavigator)
    }

    fun onShareAppClick() {
        analytics.logClickEvent("click_share_app_drawer", "context_drawer")
    }

    fun onLogoutClick() {
        analytics.logClickEvent("click_logout_drawer", "context_drawer")

        // The clear-up runs in viewModelScope, so clearing the ViewModel before it finishes
        // cancels both the clear-up and the navigation.
        viewModelScope.launch(Dispatchers.IO) {
            logoutInteractor.logoutClearUp()

            // Navigation happens only after logoutClearUp returns. If it throws, the user is not
            // sent to login.
            withContext(Dispatchers.Main) {
                navigateToLogin(appNavigator)
            }
        }
    }

    fun onFastEnrollClick() {
        analytics.logClickEvent("click_fast_enroll", "context_drawer")

        navigateToFacilityFragment(appNavigator)
    }

    fun onSettingsClick() {
        analytics.logClickEvent("click_settings_drawer", "context_drawer")

        navigateToSettings(appNavigator)
    }

    fun onSupportDevClick() {
        analytics.logClickEvent("click_support_dev_drawer", "context_drawer")

        navigateToSupportDevelopment(appNavigator, false)
    }

    fun onZenriNixClick() {
        // The logged event name is click_group_battles_drawer rather than one derived from
        // ZenriNix, so analytics must be searched under that name.
        analytics.logClickEvent("click_group_battles_drawer", "context_drawer")

        navigateToZenriNix(appNavigator)
    }

    fun onCharacterClick() {
        analytics.logClickEvent("click_character_drawer", "context_drawer")

        navigateToHome(appNavigator)
    }

    fun onMailClick() {
        analytics.logClickEvent("click_mail_drawer", "context_drawer")

        navigateToMail(appNavigator)
    }

    fun onMapClick() {
        analytics.logClickEvent("click_map_drawer", "context_drawer")

        navigateToMap(appNavigator)
    }

    fun onMarketClick() {
        analytics.logClickEvent("click_market_drawer", "context_drawer")

        navigateToMarket(appNavigator)
    }

    fun onTavernClick() {
        analytics.logClickEvent("click_tavern_drawer", "context_drawer")

        navigateToTavern(appNavigator)
    }

    fun setDrawerEnabled(enabled: Boolean) {
        // The field starts as true, so the value read here is normally non-null.
        val currentState = this.drawerEnabledState.value

        // Writing only on a real change avoids emitting to observers again. For example, calling
        // setDrawerEnabled(true) twice from the initial state changes nothing, while a following
        // false triggers one update.
        if (currentState != enabled) {
            this.drawerEnabledState.value = enabled
        }
    }

    companion object
}
