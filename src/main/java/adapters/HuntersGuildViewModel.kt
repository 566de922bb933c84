package adapters

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsLogger
import app.ads3.HeroesAds
import app.character3.CharacterRepository
import app.character3.ResourcesRepository
import app.decoration.RoundedDecoration
import app.dialogs.DialogState
import app.main.map.MapRepository
import app.model.RadioChoiceItem
import app.model.SkipWaiting
import app.navigation.NavigationActionsKt.navigateToArmyInfo
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.ui.PlainLiveData
import app.ui.SingleUseValue
import bannerad.BannerAdItemKt.toBannerAdItem
import com.nordenor.`as`.heroeswm.R
import game.stats.PageLink as LevelUp
import hunt.item.HuntAskForHelp
import app.warning.WarningItem
import app.mail.MailComparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import navigation.NavigationDispatcher
import adapter.ListItem

/**
 * Screen logic for the hunters guild list: it turns hunt actions into network calls, tracks dialog
 * state and exposes one combined list of items for the screen.
 */
class HuntersGuildViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val characterRepository: CharacterRepository,
    private val mapRepository: MapRepository,
    private val hgRepository: HgRepository,
    private val heroesAds: HeroesAds,
) : ViewModel() {

    /**
     * Drives the dialogs; each Loading state carries a lambda that cancels the job it belongs to.
     */
    private val state = PlainLiveData<DialogState>()
    private val hunts = PlainLiveData<List<ListItem>>()
    /**
     * Wrapped in SingleUseValue so the ad request is only acted on once per successful help
     * request.
     */
    private val adsEvent = PlainLiveData<SingleUseValue<Boolean>>()
    /**
     * Holds only the hunt part of the list and starts empty, so the combined list stays empty
     * until loadHg has finished at least once.
     */
    private val huntsFlow = MutableStateFlow<List<ListItem>>(emptyList())

    /**
     * No hunts are loaded here; the list fills only after one of the reload entry points calls
     * loadHg.
     */
    init {
        analytics.logScreenView("screen_hunters_guild")
        observeData()
    }

    fun getState(): PlainLiveData<DialogState> = state
    fun getHunts(): PlainLiveData<List<ListItem>> = hunts
    fun getAdsEvent(): PlainLiveData<SingleUseValue<Boolean>> = adsEvent

    /**
     * Used as the dismiss action of the error dialog, so closing it returns the screen to Idle.
     */
    private fun resetState() = state.setValue(DialogState.Idle.instance)

    /**
     * Uses postValue because the repositories may call onError from the IO coroutine; the dialog
     * offers cancel, which resets to Idle.
     */
    private fun showError(exception: Exception) {
        state.postValue(DialogState.ErrorWithCancel(exception) { resetState() })
    }

    /**
     * Reloads the map page and publishes its banner and hunt info; the character refresh runs as
     * its own coroutine so a failure there never aborts the hunt load.
     */
    private fun loadHg() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Refreshes the character in the background; failures are ignored.
                viewModelScope.launch {
                    try {
                        characterRepository.getAndUpdateCharacterWithSideEffects()
                    } catch (ignored: Exception) { }
                }
                // Started in viewModelScope and awaited at once, so the map request runs to
                // completion before the list is built.
                val mapPage = viewModelScope.async {
                    val mapUrl = RetrofitProvider.getBaseUrl() + "map.php?st=mn"
                    mapRepository.getMapWithSideEffects(mapUrl)
                }.await()

                val items = mutableListOf<ListItem>()
                // The banner, if the page has one, is always placed before the hunt entries.
                mapPage.banner?.let(items::add)
                if (mapPage.huntInfo.isNotEmpty()) {
                    items.addAll(mapPage.huntInfo)
                }
                // Example: no banner and no hunt info leave the list empty, so a single "no hunts"
                // warning is shown instead of a blank screen.
                if (items.isEmpty()) {
                    items.add(WarningItem.WithResource("id_no_hunts", R.string.text_no_hunts_info_found))
                }
                // Switches to Main because setValue is used for the state, and huntsFlow is
                // updated first so the combined list can react before the dialog goes Idle.
                withContext(Dispatchers.Main) {
                    huntsFlow.value = items
                    state.setValue(DialogState.Idle.instance)
                }
            } catch (e: Exception) {
                // Load failures show the plain Error state, which has no cancel action, unlike
                // action failures.
                state.postValue(DialogState.Error(e))
            }
        }
    }

    /**
     * Runs a hunt url; on success the hunt notification is cancelled and the whole list is
     * reloaded.
     */
    private fun loadHunt(huntUrl: String) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            mapRepository.loadAction(
                action = huntUrl,
                onSuccess = {
                    hgRepository.cancelNotification()
                    loadHg()
                },
                onError = ::showError,
            )
        }
        // The job must exist before this line so the Loading dialog's cancel action can stop it.
        state.setValue(DialogState.Loading { job.cancel() })
    }

    /**
     * Any change in resources, characteristics, hunts or the banner state rebuilds the whole list;
     * the 10 ms debounce merges near-simultaneous emissions into one post.
     */
    private fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                resourcesRepository.resourcesFlow,
                characterRepository.observeCharacteristics(),
                huntsFlow,
                heroesAds.bannerState,
            ) { resources, characteristics, huntsItems, bannerItem ->
                if (huntsItems.isEmpty()) return@combine emptyList<ListItem>()
                // Fixed layout: resources, a MailComparator, the characteristics between an
                // opening and a closing decoration, the hunts, an optional banner ad and a final
                // MailComparator.
                buildList<ListItem> {
                    add(resources)
                    add(MailComparator())
                    add(RoundedDecoration("rounded_decoration", true, 8))
                    add(characteristics)
                    add(RoundedDecoration("rounded_decoration", false, 8))
                    addAll(huntsItems)
                    // The ad item is added only while the banner state is non-null.
                    bannerItem?.let { add(toBannerAdItem(it, "screen_hunters_guild")) }
                    add(MailComparator())
                }
            }
            .debounce(10L)
            .collect { hunts.postValue(it) }
        }
    }

    /**
     * Logs only; the actual skip happens in confirmSkipWaiting after the user approves.
     */
    fun trackSkipWaitingClick(skipWaiting: SkipWaiting) {
        val event = if (skipWaiting.isDiamonds) {
            "click_skip_waiting_hg_diamonds"
        } else {
            "click_skip_waiting_hg_gold"
        }
        analytics.logClickEvent(event, "screen_hunters_guild")
    }

    /**
     * Logs the approval by currency, then follows the same path as loadHunt: run the url, cancel
     * the notification, reload.
     */
    fun confirmSkipWaiting(skipWaiting: SkipWaiting) {
        val event = if (skipWaiting.isDiamonds) {
            "click_skip_waiting_hg_diamonds_approve"
        } else {
            "click_skip_waiting_hg_gold_approve"
        }
        analytics.logClickEvent(event, "screen_hunters_guild")
        val job = viewModelScope.launch(Dispatchers.IO) {
            mapRepository.loadAction(
                action = skipWaiting.url,
                onSuccess = {
                    hgRepository.cancelNotification()
                    loadHg()
                },
                onError = ::showError,
            )
        }
        state.setValue(DialogState.Loading { job.cancel() })
    }

    /**
     * After a successful attack action the attack page is fetched again in a separate coroutine
     * whose errors are ignored, and the state goes Idle without waiting for that fetch.
     */
    fun onAttackClicked(attackUrl: String) {
        analytics.logClickEvent("click_attack_hunt", "screen_hunters_guild")
        val job = viewModelScope.launch(Dispatchers.IO) {
            mapRepository.loadAction(
                action = attackUrl,
                onSuccess = {
                    viewModelScope.launch(Dispatchers.IO) {
                        try {
                            mainApiService.fetchPageResponse(RetrofitProvider.getBaseUrl() + attackUrl)
                        } catch (ignored: Exception) {
                        }
                    }
                    state.postValue(DialogState.Idle.instance)
                },
                onError = ::showError,
            )
        }
        state.setValue(DialogState.Loading { job.cancel() })
    }

    /**
     * Hides any dialog before loading; loadHg itself shows no Loading state.
     */
    fun onRefreshClicked() {
        analytics.logGeneralEvent("event_hunt_run_refresh")
        state.setValue(DialogState.Hidden.instance)
        loadHg()
    }

    /**
     * Same as onRefreshClicked but without logging an event.
     */
    fun onRetryClicked() {
        state.setValue(DialogState.Hidden.instance)
        loadHg()
    }

    /**
     * Same reload path as onRetryClicked.
     */
    fun onRetryAfterError() {
        state.setValue(DialogState.Hidden.instance)
        loadHg()
    }

    /**
     * Same reload path as onRetryClicked.
     */
    fun onReloadRequested() {
        state.setValue(DialogState.Hidden.instance)
        loadHg()
    }

    /**
     * Logs the click and runs the skip url through loadHunt.
     */
    fun onSkipHuntClicked(url: String) {
        analytics.logClickEvent("click_skip_hunt", "screen_hunters_guild")
        loadHunt(url)
    }

    /**
     * Navigation only; no state change.
     */
    fun openArmyInfo(armyInfoUrl: String) {
        navigateToArmyInfo(appNavigator, armyInfoUrl)
    }

    /**
     * On success only the dialog is reset; the hunt list is not reloaded.
     */
    fun onDistributeCharacteristic(action: LevelUp) {
        analytics.logClickEvent("click_characteristics_distribution", "screen_hunters_guild")
        val job = viewModelScope.launch(Dispatchers.IO) {
            characterRepository.loadCharacterAction(
                path = action.url,
                onSuccess = { state.postValue(DialogState.Idle.instance) },
                onError = ::showError,
            )
        }
        state.setValue(DialogState.Loading { job.cancel() })
    }

    /**
     * Logs only; the request is sent from onAskForHelpApprove.
     */
    fun onHelpClicked() {
        analytics.logClickEvent("click_help_hunt", "screen_hunters_guild")
    }

    /**
     * The selected location may be null and is passed on unchanged to loadMapPage.
     */
    fun onAskForHelpApprove(askForHelp: HuntAskForHelp, huntersRadioGroupItem: RadioChoiceItem?) {
        analytics.logClickEvent("click_help_hunt_approve", "screen_hunters_guild")
        val job = viewModelScope.launch(Dispatchers.IO) {
            mapRepository.loadMapPage(
                huntAction = askForHelp,
                huntLocation = huntersRadioGroupItem,
                onSuccess = {
                    viewModelScope.launch(Dispatchers.Main) {
                        state.setValue(DialogState.Idle.instance)
                        adsEvent.setValue(SingleUseValue(true))
                    }
                },
                onError = ::showError
            )
        }
        state.setValue(DialogState.Loading { job.cancel() })
    }

    /**
     * Logs the click and then navigates to the support screen.
     */
    fun onRemoveAdsClicked() {
        analytics.logClickEvent("event_remove_ads_clicked", "screen_hunters_guild")
        navigateToSupportDevelopment(appNavigator, true)
    }

    companion object {
    }
}
