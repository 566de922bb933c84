/*
 * Drives a facility screen: it fetches a facility page, parses its work, job and purchase
 * sections, and merges them with resources, an optional banner ad and a trailing MailComparator
 * into one list for the UI. Loading starts in init, either from the given URL or by searching map
 * pages for a facility code. Enrolling posts a captcha answer and routes the parsed
 * EnrollmentState to one-shot LiveData events, cooldown storage or a new search. Buying posts a
 * form and reloads the current URL on a 302 response. ViewState changes are posted from IO
 * coroutines or assigned directly.
 */
package app.list

import adapter.ListItem
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.cooldown.LgRepository
import app.main.map.HtmlPageParser
import app.main.map.MapApiService
import app.navigation.NavigationActionsKt.navigateToRoot
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.notifications.WorkaholicNotificationManager
import app.parser.job.BuyParamsBuilder
import app.parser.job.FacilityApiService
import app.parser.job.JobPageParser
import app.parser.job.WorkCodeParamsBuilder
import app.menu.MenuRepository
import app.character3.ResourcesRepository
import app.facility2.FacilityPurchase
import app.ui.PlainLiveData
import app.ui.SingleUseValue
import analytics3.AnalyticsLogger
import bannerad.BannerAdItemKt.toBannerAdItem
import captcha.CaptchaAnswer
import captcha.CaptchaFormInfo
import enrollment.EnrollmentState
import app.mail.MailComparator
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDispatcher
import utils.ParseException
import utils.UnsupportedIOException

/**
 * A null initialUrl makes every initial load and refresh search the map pages instead of opening a
 * fixed facility.
 */
class FacilityViewModel(
    private val analytics: AnalyticsLogger,
    private val initialUrl: String?,
    private val appNavigator: NavigationDispatcher,
    private val facilityApiService: FacilityApiService,
    private val mainApiService: HeroesApiService,
    private val mapApiService: MapApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val lgRepository: LgRepository,
    private val workaholicNotification: WorkaholicNotificationManager,
    private val heroesAds: HeroesAds
) : ViewModel() {

    private val _screenState = PlainLiveData<ViewState>(ViewState.Idle.INSTANCE)
    private val _facilityUrlData = PlainLiveData<String>()
    private val _facilitiesData = PlainLiveData<List<ListItem>>()
    /**
     * The single-use LiveData fields carry events that the screen should handle once, such as
     * enrollment results and dialog prompts.
     */
    private val _enrollResultData = PlainLiveData<SingleUseValue<EnrollmentState>>()
    private val _incorrectCodeData = PlainLiveData<SingleUseValue<Boolean>>()
    private val _enrollDialogData = PlainLiveData<SingleUseValue<Boolean>>()
    private val _alreadyEmployedData = PlainLiveData<SingleUseValue<Boolean>>()

    /**
     * While this list is empty the combined list is also empty, so the screen shows nothing until
     * a page has loaded.
     */
    private val facilitiesFlow = MutableStateFlow<List<ListItem>>(emptyList())
    private val selectedFacilityFlow = MutableStateFlow<ListItem?>(null)
    /**
     * Set from the work item's workaholic flag on each load; after a successful enrollment it
     * decides whether the workaholic notification is shown or cancelled.
     */
    private var canEnroll = false
    /**
     * A purchase reloads this URL, so it must be non-null whenever a purchase succeeds; searches
     * overwrite it with the URL they find.
     */
    private var currentUrl: String? = initialUrl

    val alreadyEmployedDataProperty: PlainLiveData<SingleUseValue<Boolean>> get() = _alreadyEmployedData
    val enrollDialogDataProperty: PlainLiveData<SingleUseValue<Boolean>> get() = _enrollDialogData
    val facilitiesDataProperty: PlainLiveData<List<ListItem>> get() = _facilitiesData
    val incorrectCodeDataProperty: PlainLiveData<SingleUseValue<Boolean>> get() = _incorrectCodeData
    val screenStateProperty: PlainLiveData<ViewState> get() = _screenState
    val facilityUrlDataProperty: PlainLiveData<String> get() = _facilityUrlData
    val enrollResultDataProperty: PlainLiveData<SingleUseValue<EnrollmentState>> get() = _enrollResultData

    init {
        analytics.logScreenView(SCREEN_FACILITY)
        observeData()
        // Loading runs on IO, and results reach the UI through the flows that observeData
        // collects.
        viewModelScope.launch(Dispatchers.IO) {
            loadInitialFacility()
        }
        // The ad's callback raises the enroll dialog event.
        heroesAds.loadInterstitialAd {
            _enrollDialogData.value = SingleUseValue(true)
        }
    }

    private suspend fun loadInitialFacility() {
        // Refreshing with a given URL reloads that same URL, not whatever a later search stored in
        // currentUrl.
        initialUrl?.let { url ->
            _screenState.postValue(ViewState.Idle.INSTANCE)
            loadFacility(url)
        } ?: searchForEnrollableFacility(pullToRefresh = true)
    }

    private suspend fun loadFacility(url: String) {
        try {
            // All three sections, plus resources and menu, come from this one fetched document.
            val document = facilityApiService.fetchPage(RetrofitProvider.getBaseUrl() + url).document

            val pageParser = JobPageParser(document)
            val workItem = pageParser.parseWorkPage()
            val jobItem = pageParser.parseJobPage()
            val facilityProduced = pageParser.parseBuyPage()

            if (jobItem is CaptchaFormInfo) {
                analytics.logGeneralEvent(EVENT_GOOGLE_CAPTCHA)
            }

            resourcesRepository.saveResources(document)
            menuRepository.updateMenu(document)

            // Only the work and job items go into facilitiesFlow; the purchase item is kept in its
            // own flow so the combined list can place it after the banner.
            val nonBuyingItems = arrayListOf<ListItem>(workItem, jobItem)

            // LiveData values are assigned here, so this block runs on the main thread. Filling
            // facilitiesFlow is what makes the combined list non-empty.
            withContext(Dispatchers.Main) {
                canEnroll = workItem.workaholic
                _facilityUrlData.value = workItem.name
                facilitiesFlow.value = nonBuyingItems
                selectedFacilityFlow.value = facilityProduced
                _screenState.value = ViewState.Hidden.INSTANCE
            }
        } catch (e: Exception) {
            // Any parse or network failure ends as a Failed state rather than a partial list.
            _screenState.postValue(ViewState.Failed(e))
        }
    }

    private fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Item order is resources, facilities, banner if present, purchase item if present,
            // then MailComparator. For example, two facility items with a banner and a purchase
            // item give six entries, while an empty facility list gives an empty result even when
            // resources exist.
            combine(
                resourcesRepository.resourcesFlow,
                facilitiesFlow,
                selectedFacilityFlow,
                heroesAds.bannerState
            ) { resources, facilities, selectedFacility, bannerAd ->
                if (facilities.isNotEmpty()) {
                    mutableListOf<ListItem>().apply {
                        add(resources)
                        addAll(facilities)
                        if (bannerAd != null) {
                            add(toBannerAdItem(bannerAd, SCREEN_FACILITY))
                        }
                        if (selectedFacility != null) {
                            add(selectedFacility)
                        }
                        add(MailComparator())
                    }
                } else {
                    emptyList()
                }
            }
            .debounce(10L)
            .collect { items ->
                _facilitiesData.postValue(items)
            }
        }
    }

    /**
     * Used as the cancel action of FailedWithCancel, returning the screen to Hidden.
     */
    private fun resetState() {
        _screenState.value = ViewState.Hidden.INSTANCE
    }

    /**
     * A 302 redirect is the only status treated as success; any other status throws
     * ParseException, which the catch below passes to onError.
     */
    private suspend fun postAction(
        path: String,
        params: Map<String, String>,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val codeParams = RetrofitProvider.getBaseUrl() + path
            val responseBody = mainApiService.postFormResponse(codeParams, params)
            if (responseBody.code() == 302) {
                onSuccess()
            } else {
                throw ParseException
            }
        } catch (e: Exception) {
            // Rethrown so that cancelling the surrounding job is not reported as an error.
            if (e is CancellationException) throw e
            // This exception type is counted as success, the same as a 302.
            if (e is UnsupportedIOException) {
                onSuccess()
            } else {
                onError(e)
            }
        }
    }

    private suspend fun searchForEnrollableFacility(pullToRefresh: Boolean) {
        try {
            // A null result from every source becomes MissingDataException and so a Failed state.
            val url = findBestEnrollableFacilityUrl(pullToRefresh)
                ?: throw MissingDataException.INSTANCE
            // Stored before loading so that a later purchase reloads this facility.
            currentUrl = url
            _screenState.postValue(ViewState.Idle.INSTANCE)
            loadFacility(url)
        } catch (e: Exception) {
            _screenState.postValue(ViewState.Failed(e))
        }
    }

    private fun showError(e: Exception) {
        // Unlike Failed, this state offers a cancel action that resets the screen to Hidden.
        _screenState.postValue(ViewState.FailedWithCancel(e) { resetState() })
    }

    private suspend fun enrollFacility(action: CaptchaAnswer) {
        try {
            // The captcha answer becomes the form parameters, and the reply page is parsed for the
            // enrollment outcome.
            val codeParams = WorkCodeParamsBuilder(action).buildParams()
            val responseBody = facilityApiService.postForm(params = codeParams)
            val pageParser = JobPageParser(responseBody.document)
            val enrollmentState = pageParser.parseCenterInfo()
            handleEnrollmentResult(enrollmentState)
        } catch (e : Exception) {
            _screenState.postValue(ViewState.Failed(e))
        }
    }

    private suspend fun handleEnrollmentResult(enrollmentState: EnrollmentState) {
        withContext(Dispatchers.Main) {
            // The result event is emitted for every state before branching.
            _enrollResultData.value = SingleUseValue(enrollmentState)
            when (enrollmentState) {
                EnrollmentState.SUCCESS -> {
                    // One hour ahead: 60 * 60 * 1000 = 3,600,000 ms added to the current time.
                    // SUCCESS has no return, so it goes on to the notification step below.
                    val cooldownEndTime: Long = System.currentTimeMillis() + 60 * 60 * 1000L
                    lgRepository.reset()
                    lgRepository.setCooldownEndTime(cooldownEndTime)
                }

                EnrollmentState.YOU_ARE_ALREADY_EMPLOYED -> {
                    _alreadyEmployedData.value = SingleUseValue(true)
                    return@withContext
                }
                EnrollmentState.INCORRECT_CODE -> {
                    _screenState.value = ViewState.Hidden.INSTANCE
                    _incorrectCodeData.value = SingleUseValue(true)
                    return@withContext
                }
                // Each of these outcomes starts a fresh search that includes the main page, in a
                // new coroutine so this main-thread block can end at once.
                EnrollmentState.NO_VACANCIES,
                EnrollmentState.NOT_ENOUGH_GOLD,
                EnrollmentState.NOT_ENOUGH_RESOURCES,
                EnrollmentState.NO_SPACE_FOR_MORE_ARTIFACTS,
                EnrollmentState.YOU_ARE_IN_DIFFERENT_LOCATION,
                EnrollmentState.TOO_HIGH_WORKAHOLIC_PENALTY,
                EnrollmentState.EXTREMELY_HIGH_WORKAHOLIC_PENALTY -> {
                    // Search for another facility
                    viewModelScope.launch(Dispatchers.IO) {
                        searchForEnrollableFacility(pullToRefresh = true)
                    }
                    return@withContext
                }
            }
            // Reached only by states that do not return early, SUCCESS among them.
            if (canEnroll) {
                workaholicNotification.showIfNeeded()
            } else {
                workaholicNotification.cancelNotification()
            }
            _alreadyEmployedData.value = SingleUseValue(true)
        }
    }

    /**
     * Tries up to three sources in order, the main page (only when pullToRefresh is set), then
     * loadPage, then loadFallback, returning the first non-null object code or null after the
     * last. Each stage posts its own ViewState first, so with pullToRefresh false the state goes
     * straight to Dismissed and at most two requests are made.
     */
    private suspend fun findBestEnrollableFacilityUrl(pullToRefresh: Boolean): String? {
        if (pullToRefresh) {
            _screenState.postValue(ViewState.Refreshing.INSTANCE)
            val firstDocument = mapApiService.loadMain().document
            HtmlPageParser(firstDocument).getObjectCode()?.let { url -> return url }
        }
        _screenState.postValue(ViewState.Dismissed.INSTANCE)
        val document = mapApiService.loadPage().document
        HtmlPageParser(document).getObjectCode()?.let { url -> return url }

        _screenState.postValue(ViewState.Shown.INSTANCE)
        val secondDocument = mapApiService.loadFallback().document
        return HtmlPageParser(secondDocument).getObjectCode()
    }

    fun onActionBuyProduced(item: FacilityPurchase) {
        analytics.logClickEvent(EVENT_BUY_FACILITY_ITEM, SCREEN_FACILITY)
        // The reload on success is launched separately in viewModelScope, so cancelling this job
        // after the post has succeeded does not stop the reload.
        val job = viewModelScope.launch(Dispatchers.IO) {
            val params = BuyParamsBuilder(item).buildParams()
            postAction(
                "buy_res.php",
                params,
                onSuccess = {
                    viewModelScope.launch(Dispatchers.IO) { loadFacility(requireNotNull(currentUrl)) }
                },
                onError = { showError(it) }
            )
        }
        // Assigned after launching so the Cancellable state holds the job it cancels.
        _screenState.value = ViewState.Cancellable {
            job.cancel()
        }
    }

    fun onActionRemoveAdsClicked() {
        analytics.logClickEvent(EVENT_REMOVE_ADS_CLICKED, SCREEN_FACILITY)
        // The true flag is passed to the support-development navigation unchanged.
        navigateToSupportDevelopment(appNavigator, true)
    }

    /**
     * Skips the main page and starts the search at loadPage.
     */
    fun onActionSearchWithoutProductionClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            searchForEnrollableFacility(pullToRefresh = false)
        }
    }

    fun onEnrollClicked(action: CaptchaAnswer) {
        // Marks the screen Idle before the enrollment request starts.
        _screenState.value = ViewState.Idle.INSTANCE
        viewModelScope.launch(Dispatchers.IO) {
            enrollFacility(action)
        }
    }

    fun showHeroesAds(activity: Activity) {
        // Navigation to the root happens before the interstitial is shown.
        navigateToRoot(appNavigator)
        heroesAds.showInterstitial(activity, trackingContext = SCREEN_FACILITY)
    }

    /**
     * Repeats the init load: the given URL when there is one, otherwise a full search starting at
     * the main page.
     */
    fun onRefreshPulled() {
        viewModelScope.launch(Dispatchers.IO) { loadInitialFacility() }
    }

    companion object {
        /**
         * The screen name is the tracking context for analytics events, banner items and the
         * interstitial.
         */
        private const val SCREEN_FACILITY = "screen_facility"
        private const val EVENT_GOOGLE_CAPTCHA = "event_google_captcha"
        private const val EVENT_BUY_FACILITY_ITEM = "click_buy_facility_item"
        private const val EVENT_REMOVE_ADS_CLICKED = "event_remove_ads_clicked"
    }

}
