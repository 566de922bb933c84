/*
 * Loads the user's own auction lots page, parses it, and exposes screen state and list items to
 * observers. Each of refresh, onRefreshPulled and onResume launches loadSolvaVo on the IO
 * dispatcher. That load fetches the page, stores resources and menu data, then reports
 * NoMarketplace or Empty, or pushes the parsed listings into lotsFlow and reports Content.
 * observeData, started from init, combines lotsFlow with resources and banner state, builds the
 * displayed list through TransferListBuilder, debounces by 10 ms and posts the result to lots.
 */
package solvavo

import analytics3.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.auction.AuctionPageParser
import app.auction.LotsViewModel
import app.character3.ResourcesRepository
import navigation.NavigationDispatcher
import app.navigation.NavigationActionsKt.navigateToCastleFragment
import app.navigation.NavigationActionsKt.navigateToPostLot
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.ui.PlainLiveData
import bannerad.BannerAdItemKt.toBannerAdItem
import app.transfer.TransferListBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import adapter.ListItem
import app.menu.MenuRepository
import utils.UnsupportedIOException

class SolvaVoViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val heroesAds: HeroesAds
) : LotsViewModel(analytics, appNavigator, mainApiService) {

    override val lotSource: String
        get() = "screen_my_lots"

    val events = PlainLiveData<State>()
    val loading = PlainLiveData(false)
    val lots = PlainLiveData<List<ListItem>>()

    /**
     * Holds the last parsed listings; it starts empty and is cleared on a failed load unless the
     * failure is an UnsupportedIOException while lots are already held.
     */
    private val lotsFlow = MutableStateFlow<List<ListItem>>(emptyList())

    init {
        analytics.logScreenView("screen_my_lots")
        observeData()
    }

    @OptIn(FlowPreview::class)
    private fun observeData() {
        // Collection lasts as long as viewModelScope and runs off the main thread, which is why
        // the result reaches lots through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                resourcesRepository.resourcesFlow,
                lotsFlow,
                heroesAds.bannerState
            ) { resources, list, bannerSettings ->
                if (list?.isNotEmpty() != true) {
                    // With no listings nothing is built, so resources and banner data alone never
                    // produce rows.
                    return@combine emptyList()
                }

                // A null banner setting passes null, so the builder gets no ad item.
                TransferListBuilder.build(resources, list, bannerSettings?.let { toBannerAdItem(it, "screen_my_lots") })
            }.debounce(10)
                .collect { this@SolvaVoViewModel.lots.postValue(it) }
        }
    }

    private fun resetState() {
        events.setValue(State.Content)
    }

    override fun refresh() {
        events.setValue(State.Loading)
        viewModelScope.launch(Dispatchers.IO) { loadSolvaVo() }
    }

    override fun onError(exception: Exception) {
        // The retry callback only resets events to Content; it does not start a new load.
        events.postValue(State.ErrorRetry(exception) { resetState() })
    }

    override fun registerJob(onCancel: () -> Unit) {
        // Replaces the current event with Retry, which carries the cancel callback for the
        // registered job.
        events.setValue(State.Retry(onCancel))
    }

    private suspend fun loadSolvaVo() {
        try {
            // Any exception from the fetch or the parsing below lands in the catch block.
            val document = mainApiService.fetchPage(RetrofitProvider.getBaseUrl() + "auction.php?cat=my").document
            // Resources and menu are saved before the marketplace check, so they update even when
            // NoMarketplace is reported.
            resourcesRepository.saveResources(document)
            menuRepository.updateMenu(document)

            val auctionPageParser = AuctionPageParser(document)
            if (auctionPageParser.hasMarketplaceRequired()) {
                // Returning here leaves lotsFlow untouched, so previously parsed lots keep feeding
                // the combined list.
                withContext(Dispatchers.Main) { events.setValue(State.NoMarketplace) }
                return
            }

            val newLotVisible = auctionPageParser.hasNewLotLink()

            withContext(Dispatchers.Main) {
                loading.setValue(newLotVisible)
            }

            val hasNoListings = auctionPageParser.hasNoListings()
            if (!hasNoListings) {
                val listItems = auctionPageParser.parseAllListings()
                withContext(Dispatchers.Main) {
                    // Setting lotsFlow makes the combine in observeData rebuild and post the
                    // display list.
                    lotsFlow.value = listItems
                    events.setValue(State.Content)
                }
            } else {
                // lotsFlow keeps its earlier value in this branch.
                withContext(Dispatchers.Main) { events.setValue(State.Empty) }
            }
        } catch (exception: Exception) {
            // Lots already on screen stay visible on this kind of failure
            if (exception is UnsupportedIOException && lotsFlow.value.isNotEmpty()) {
                events.postValue(State.Content)
            } else {
                // Clearing lotsFlow makes the combine emit an empty display list.
                lotsFlow.value = emptyList()
                events.postValue(State.Error(exception))
            }
        }
    }

    fun onOpenCastleClicked() {
        analytics.logClickEvent("click_open_castle", "screen_my_lots")
        navigateToCastleFragment(appNavigator)
    }

    fun onNewLotClicked() {
        analytics.logClickEvent("click_new_lot", "screen_my_lots")
        navigateToPostLot(appNavigator)
    }

    fun onRefreshPulled() {
        events.setValue(State.Loading)
        viewModelScope.launch(Dispatchers.IO) { loadSolvaVo() }
    }

    fun onResume() {
        // Loading is shown only when no lots are held yet; with lots present, resume reloads
        // without changing events first.
        if (lotsFlow.value.isEmpty()) events.setValue(State.Loading)
        viewModelScope.launch(Dispatchers.IO) { loadSolvaVo() }
    }

    companion object
}
