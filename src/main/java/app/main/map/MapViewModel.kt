/*
 * Runs a map screen that shows a fetched map web page next to native list items, and reports
 * progress through dialog states. Five sources feed one list: resources, the selected navigation
 * item, map items, extra items and the banner ad. They are merged into ambushList, and events
 * carries Pending, Idle, Failed, FailedWithCancel and Dismissed states. User actions log
 * analytics, then either navigate or launch an IO coroutine. The coroutine calls the repository,
 * reloads through loadMap or loadNavigationAndMap, and sets Pending with a lambda that cancels
 * that coroutine. loadNavigationAndMap must run before the page item exists, since it is the only
 * writer of a non-null selectedHero.
 */
package app.main.map

import adapters.HgRepository
import zennonia.ZennoNiaItem
import zennonia.AmbushRequestParams
import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.character3.ResourcesRepository
import app.halloween.AttackAction
import app.http.HttpService
import adapter.ListItem
import app.mail.MailComparator
import app.jalvitia.TabSelection
import app.model.RadioChoiceItem
import app.model.SkipWaiting
import app.navigation.NavigationActionsKt.navigateToArmyInfo
import app.navigation.NavigationActionsKt.navigateToFacility
import app.navigation.NavigationActionsKt.navigateToMercenariesGuild
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.navigation2.NavigationItem
import app.network.CookiesRepository
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.ui.PlainLiveData
import app.ui.SingleUseValue
import app.web.viewmodel.WebCookieManager as CookieSync
import bannerad.BannerAdItemKt.toBannerAdItem
import drawer.NavigationKt.navigateToZenriNix
import hunt.item.HuntAskForHelp
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDispatcher
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.jsoup.nodes.DataNode
import org.jsoup.nodes.Document
import utils.ParseException
import utils.UnsupportedIOException

class MapViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val webApiService: HttpService,
    private val resourcesRepository: ResourcesRepository,
    private val mapRepository: MapRepository,
    private val hgRepository: HgRepository,
    private val heroesAds: HeroesAds,
    private val cookiesRepository: CookiesRepository
) : ViewModel() {

    /**
     * The page that loadNavigationAndMap fetches and loadMap passes to getMapWithSideEffects. It
     * starts at the base map.php. onMapClicked replaces it, and travel or a 302 from the ambush
     * post resets it.
     */
    private var currentUrl: String =
        RetrofitProvider.getBaseUrl() + "map.php"

    /**
     * Dialog state for the screen. Main-thread callers use setValue, and code running in IO
     * coroutines uses postValue.
     */
    val events: PlainLiveData<DialogState> = PlainLiveData()

    val mapTitle: PlainLiveData<String> = PlainLiveData()

    /**
     * Holds a NavigationItem after a successful page load. It is cleared to null on any load
     * failure, which drops it from the combined list.
     */
    private val selectedHero = MutableStateFlow<ListItem?>(null)
    private val mapItems = MutableStateFlow<List<ListItem>>(listOf())
    /**
     * Whether the combined list shows anything depends only on this flow.
     */
    private val extraItems = MutableStateFlow<List<ListItem>>(listOf())
    /**
     * The merged list the screen displays. It is empty whenever extraItems is empty, even if other
     * sources have data.
     */
    val ambushList: PlainLiveData<List<ListItem>> = PlainLiveData()

    /**
     * JavaScript that removes or hides several page blocks and zeroes margins. It is appended to
     * each fetched page by injectScript. Only panel_fast_links is checked for presence before
     * removal.
     */
    private val injectedScript = "javascript:(function() { " +
            "var head = document.getElementById('android_container').style.marginTop ='0px'; " +
            "var head = document.getElementById('menuGlobal').remove();" +
            "var head = document.getElementById('android_buttons_panel').remove();" +
            "var head = document.getElementById('panel_resourses').remove();" +
            "if (document.contains(document.getElementById('panel_fast_links'))) { var head = document.getElementById('panel_fast_links').remove(); }" +
            "var head = document.getElementById('map_right_block').style.display='none';" +
            "var head = document.getElementsByClassName('global_container_block_header')[0].style.display='none';" +
            "var head = document.getElementById('set_mobile_max_width').style.marginTop='0px';" +
            "var head = document.getElementById('inside_map').style.marginTop='0px';" +
            "var head = document.getElementById('inside_map').style.marginBottom='0px';" +
            "var head = document.getElementsByClassName('toolbars_map map_toolbar_TopRight')[0].style.display='none';})()"

    /**
     * Starts collecting before any load, so the first emissions come from initial flow values.
     */
    init {
        analytics.logScreenView("screen_map")
        observeData()
    }

    private fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Re-emits whenever any of the five sources changes. The item order is resources, hero
            // if present, map items, banner if present, extra items, then a trailing
            // MailComparator. For example, with a banner, a hero, three map items and two extra
            // items, the list has 1+1+3+1+2+1 = 9 entries.
            combine(
                resourcesRepository.resourcesFlow,
                selectedHero,
                mapItems,
                extraItems,
                heroesAds.bannerState
            ) { resource, hero, mapItems, extraItems, ad ->
                if (extraItems.isNotEmpty()) {
                    ArrayList<ListItem>().apply {
                        add(resource)
                        if (hero != null) add(hero)
                        addAll(mapItems)
                        if (ad != null) add(toBannerAdItem(ad, "screen_map"))
                        addAll(extraItems)
                        add(MailComparator())
                    }
                } else {
                    emptyList()
                }
            }.debounce(10)
                    .collect {
                        ambushList.postValue(it)
                    }
        }
    }

    /**
     * Returns its Job so callers can put job.cancel() into a Pending state. All results are
     * applied in one Main-thread block, so title, items and the Idle state change together.
     */
    private fun loadMap() = viewModelScope.launch(Dispatchers.IO) {
        try {
            val mapWithSideEffects = mapRepository.getMapWithSideEffects(currentUrl)
            withContext(Dispatchers.Main) {
                mapTitle.setValue(mapWithSideEffects.title)
                mapItems.value = mapWithSideEffects.buildItemList()
                extraItems.value = mapWithSideEffects.buildAdapterItems()
                events.setValue(DialogState.Idle.INSTANCE)
            }
        } catch (e: Exception) {
            // Rethrowing cancellation keeps a cancelled Pending from being shown as a failure.
            if (e is CancellationException) throw e
            // UnsupportedIOException is ignored and the current items stay. Other errors clear the
            // hero and map items but leave extraItems, so the list can still show.
            if (e !is UnsupportedIOException) {
                selectedHero.value = null
                mapItems.value = listOf()
                events.postValue(DialogState.Failed(e))
            }
        }
    }

    private fun emitIdle() {
        events.setValue(DialogState.Idle.INSTANCE)
    }

    /**
     * Posts from any thread. The attached callback returns the dialog to Idle.
     */
    private fun emitError(e: Exception) {
        events.postValue(DialogState.FailedWithCancel(e) { emitIdle() })
    }

    /**
     * Runs a repository action on a relative URL. On success it reloads the map, and on failure it
     * shows a cancellable error. The success reload is launched as its own job, so cancelling this
     * Pending does not stop it.
     */
    private fun loadMapAction(url: String) {
        val job = viewModelScope.launch(Dispatchers.IO) {
            mapRepository.loadAction(
                    url,
                    { loadMap() },
                    { emitError(it) }
            )
        }
        // Pending is set right after launch, before the request runs, so the dialog appears at
        // once.
        events.setValue(DialogState.Pending { job.cancel() })
    }

    /**
     * Posts the ambush form built from the form's sectorId and the chosen formValue.
     */
    private suspend fun loadMapPostAmbush(
        form: ZennoNiaItem.Form,
        choice: RadioChoiceItem,
        userAgent: String
    ) {
        try {
            val params = AmbushRequestParams(
                form.sectorId,
                choice.formValue
            )
            val response = mainApiService.postFormResponse(
                    url = RetrofitProvider.getBaseUrl() + "thief_ambush.php",
                    queryMap = params.toMap()
            )
            // A 302 counts as success: the page resets to map.php and the navigation page and map
            // reload. Any other status code is reported as ParseException.instance.
            if (response.code() == 302) {
                currentUrl = RetrofitProvider.getBaseUrl() + "map.php"
                loadNavigationAndMap(userAgent)
            } else {
                emitError(ParseException.instance)
            }
        } catch (e: Exception) {
            if (e !is UnsupportedIOException) {
                emitError(e)
            }
        }
    }

    /**
     * Sends the travel request and ignores the returned document. Only whether the request throws
     * matters before the reload.
     */
    private suspend fun loadNavigationAction(url: String, userAgent: String) {
        try {
            webApiService.get(url, userAgent).document
            loadNavigationAndMap(userAgent)
        } catch (e: Exception) {
            if (e !is UnsupportedIOException) {
                emitError(e)
            }
        }
    }

    /**
     * Fetches currentUrl, injects the script, publishes a NavigationItem, then reloads map data.
     * Any exception clears the hero and map items and posts Failed.
     */
    private suspend fun loadNavigationAndMap(userAgent: String) {
        try {
            val resultNavigation = viewModelScope.async {
                webApiService.get(currentUrl, userAgent).document
            }
            // Read after the fetch starts, so the item records the URL as it is at this point.
            val url = currentUrl
            val needsRefresh = SingleUseValue(true)
            val document = injectScript(resultNavigation.await())
            selectedHero.value = NavigationItem(null, url, needsRefresh, document, 1, null)
            loadMap()
        } catch (e: Exception) {
            selectedHero.value = null
            mapItems.value = listOf()
            events.postValue(DialogState.Failed(e))
        }
    }

    /**
     * Mutates the document in place and returns the same instance. The script is appended at the
     * end of body, after the elements it targets.
     */
    private fun injectScript(document: Document): Document {
        document.body().appendElement("script")
                .attr("type", "text/javascript")
                .appendChild(DataNode(injectedScript))
        return document
    }

    fun onMercenariesClicked() {
        analytics.logClickEvent("click_open_mercenaries", "screen_map")
        navigateToMercenariesGuild(appNavigator)
    }

    /**
     * Cancels through the same reload path as other map actions.
     */
    fun onAmbushCancelClicked() {
        analytics.logClickEvent("click_ambush_cancel", "screen_map")
        loadMapAction("thief_ambush_cancel.php")
    }

    fun onAmbushCreateApproved(
        createAmbush: ZennoNiaItem.Form,
        choice: RadioChoiceItem,
        userAgent: String
    ) {
        analytics.logClickEvent("click_ambush_create", "screen_map")
        // Pending cancels the post coroutine; the later reload runs inside it.
        val job = viewModelScope.launch(Dispatchers.IO) {
            loadMapPostAmbush(createAmbush, choice, userAgent)
        }
        events.setValue(DialogState.Pending { job.cancel() })
    }

    /**
     * Logs only; no request is made.
     */
    fun onAmbushPickClicked() {
        analytics.logClickEvent("click_ambush_pick", "screen_map")
    }

    fun onHalloweenAttackClicked(actionHalloweenAttackClicked: AttackAction) {
        analytics.logClickEvent("click_attack_halloween", "screen_map")
        loadMapAction(actionHalloweenAttackClicked.attackUrl)
    }

    /**
     * Logs only; the approval step does the work.
     */
    fun onHelpHuntClicked() {
        analytics.logClickEvent("click_help_hunt", "screen_map")
    }

    fun onHelpHuntApproved(askForHelp: HuntAskForHelp, choice: RadioChoiceItem?) {
        analytics.logClickEvent("click_help_hunt_approve", "screen_map")
        val job = viewModelScope.launch(Dispatchers.IO) {
            // On success the callback switches to Main, because it uses setValue and navigates
            // away. Idle is set before navigating.
            mapRepository.loadMapPage(
                    askForHelp,
                    choice,
                    {
                        viewModelScope.launch(Dispatchers.Main) {
                            events.setValue(DialogState.Idle.INSTANCE)
                            navigateToZenriNix(appNavigator)
                        }
                    },
                    { emitError(it) }
            )
        }
        events.setValue(DialogState.Pending { job.cancel() })
    }

    fun onMgAcceptClicked(url: String) {
        analytics.logClickEvent("click_mg_accept", "screen_map")
        loadMapAction(url)
    }

    fun onMgAutoBattleClicked(url: String) {
        analytics.logClickEvent("click_mg_auto_battle", "screen_map")
        loadMapAction(url)
    }

    fun onMgStartClicked(url: String) {
        analytics.logClickEvent("click_mg_start", "screen_map")
        loadMapAction(url)
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent("event_remove_ads_clicked", "screen_map")
        navigateToSupportDevelopment(appNavigator, true)
    }

    /**
     * Logs only. The label depends on isDiamonds, and the request waits for
     * onSkipWaitingConfirmed.
     */
    fun onSkipWaitingClicked(skipWaiting: SkipWaiting) {
        val action = if (skipWaiting.isDiamonds) {
            "click_skip_waiting_hg_diamonds"
        } else {
            "click_skip_waiting_hg_gold"
        }
        analytics.logClickEvent(action, "screen_map")
    }

    fun onSkipWaitingConfirmed(skipWaiting: SkipWaiting) {
        val action = if (skipWaiting.isDiamonds) {
            "click_skip_waiting_hg_diamonds_approve"
        } else {
            "click_skip_waiting_hg_gold_approve"
        }
        analytics.logClickEvent(action, "screen_map")
        val job = viewModelScope.launch(Dispatchers.IO) {
            // On success the notification is cancelled through hgRepository before the map
            // reloads.
            mapRepository.loadAction(
                    skipWaiting.url,
                    {
                        hgRepository.cancelNotification()
                        loadMap()
                    },
                    { emitError(it) }
            )
        }
        events.setValue(DialogState.Pending { job.cancel() })
    }


    fun onAmbushRefresh() {
        analytics.logGeneralEvent("event_tg_ambush_refresh")
        val job = loadMap()
        events.setValue(DialogState.Pending { job.cancel() })
    }

    fun onAttackClicked(attackUrl: String) {
        analytics.logClickEvent("click_attack_hunt", "screen_map")
        val job = viewModelScope.launch(Dispatchers.IO) {
            // On success this does not reload the map. It starts a separate fetch of base URL plus
            // attackUrl, ignores that fetch's errors, and posts Idle without waiting for it.
            mapRepository.loadAction(
                    attackUrl,
                    {
                        viewModelScope.launch(Dispatchers.IO) {
                            try {
                                mainApiService.fetchPageResponse(RetrofitProvider.getBaseUrl() + attackUrl)
                            } catch (e: Exception) {
                                // Do nothing
                            }
                        }

                        events.postValue(DialogState.Idle.INSTANCE)
                    },
                    { emitError(it) }
            )
        }
        events.setValue(DialogState.Pending { job.cancel() })
    }

    fun onHuntRunRefresh() {
        analytics.logGeneralEvent("event_hunt_run_refresh")
        val job = loadMap()
        events.setValue(DialogState.Pending { job.cancel() })
    }

    fun onFacilityClicked(facilityUrl: String) {
        analytics.logClickEvent("click_open_facility", "screen_map")
        navigateToFacility(appNavigator, facilityUrl)
    }

    fun reloadMap() {
        val job = loadMap()
        events.setValue(DialogState.Pending { job.cancel() })
    }

    /**
     * currentUrl changes only inside the coroutine, so cancelling before it runs keeps the
     * previous page.
     */
    fun onMapClicked(newUrl: String, userAgent: String) {
        analytics.logClickEvent("click_map_location", "screen_map")
        val job = viewModelScope.launch(Dispatchers.IO) {
            currentUrl = newUrl
            loadNavigationAndMap(userAgent)
        }
        events.setValue(DialogState.Pending { job.cancel() })
    }

    /**
     * Dismisses any dialog and reloads without Pending, so this load cannot be cancelled from the
     * dialog.
     */
    fun onRefreshPulled(userAgent: String) {
        events.setValue(DialogState.Dismissed.INSTANCE)
        viewModelScope.launch(Dispatchers.IO) {
            loadNavigationAndMap(userAgent)
        }
    }

    /**
     * Dismisses only when nothing has been shown yet. A screen that already has items keeps its
     * current dialog state.
     */
    fun onResume(userAgent: String) {
        val value = ambushList.value
        if (value.isNullOrEmpty()) {
            events.setValue(DialogState.Dismissed.INSTANCE)
        }
        viewModelScope.launch(Dispatchers.IO) {
            // Stored cookies are parsed against the base URL, and values that fail to parse are
            // dropped by mapNotNull. The result goes to CookieSync before the page is fetched.
            val mutableList = cookiesRepository.getCookies().mapNotNull {
                Cookie.parse(
                    RetrofitProvider.getBaseUrl().toHttpUrl(),
                    it.cookieValue
                )
            }.toMutableList()
            CookieSync.setCookies(mutableList)
            loadNavigationAndMap(userAgent)
        }
    }

    fun onSkipHuntClicked(url: String) {
        analytics.logClickEvent("click_skip_hunt", "screen_map")
        loadMapAction(url)
    }

    /**
     * Unlike most handlers, this one logs no analytics event.
     */
    fun onArmyInfoClicked(armyInfoUrl: String) {
        navigateToArmyInfo(appNavigator, armyInfoUrl)
    }

    /**
     * Saves the tab choice before reloading, so loadMap picks up the new tab. The navigation page
     * is not refetched.
     */
    fun onMapTabPicked(actionMapTabPicked: TabSelection) {
        mapRepository.saveMapTab(actionMapTabPicked)
        val job = loadMap()
        events.setValue(DialogState.Pending { job.cancel() })
    }

    /**
     * The travel request goes first, and loadNavigationAction then reloads the map page.
     */
    fun onTravelClicked(travelUrl: String, userAgent: String) {
        analytics.logClickEvent("click_travel", "screen_map")
        val job = viewModelScope.launch(Dispatchers.IO) {
            // currentUrl is reset here. The map is reloaded after a successful travel request.
            currentUrl = RetrofitProvider.getBaseUrl() + "map.php"
            loadNavigationAction(travelUrl, userAgent)
        }
        events.setValue(DialogState.Pending { job.cancel() })
    }

    companion object {

    }
}
