/*
 * Drives the transfer log screen. loadMainPage fetches the player's transfers page on the IO
 * dispatcher, stores resources and menu from it, parses the entries and publishes them to
 * transfersFlow, while uiState moves from Loading to Loaded or Failure. observeData joins
 * transfersFlow with the resources flow and ad banner state and posts the rebuilt list items to
 * transfers. A pulled refresh repeats the same load.
 */
package app.state

import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.character3.ResourcesRepository
import app.menu.MenuRepository
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.network.HeroesApiService
import app.network.RetrofitProvider
import adapter.ListItem
import app.transfer.TransferListBuilder
import app.ui.PlainLiveData
import bannerad.BannerAdItemKt.toBannerAdItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import navigation.NavigationDispatcher

class TransferLogViewModel(
    private val playerId: String,
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val heroesAds: HeroesAds,
) : ViewModel() {

    val uiState = PlainLiveData<LoadState>()
    val transfers = PlainLiveData<List<ListItem>>()

    private val transfersFlow = MutableStateFlow<List<ListItem>>(emptyList())

    init {
        analytics.logScreenView("screen_transfer_log")
        observeData()
        // uiState is set before the fetch starts, so observers see Loading first.
        uiState.setValue(LoadState.Loading.INSTANCE)
        viewModelScope.launch(Dispatchers.IO) { loadMainPage() }
    }

    private suspend fun loadMainPage() {
        try {
            // The player id is appended directly after the query mark: for id 42 the path ends in
            // pl_transfers.php?42.
            val response = mainApiService.fetchPage(
                RetrofitProvider.getBaseUrl() + "pl_transfers.php?" + playerId
            )

            val doc = response.document

            resourcesRepository.saveResources(doc)
            menuRepository.updateMenu(doc)

            val parser = TransferLogParser(doc)
            val transfers = parser.parseTransfers()
            // Switching to Main lets uiState use setValue; the list itself reaches transfers
            // later, through the combine in observeData.
            withContext(Dispatchers.Main) {
                transfersFlow.value = transfers
                uiState.setValue(LoadState.Loaded.INSTANCE)
            }
        } catch (e: Exception) {
            // postValue is used because this catch still runs on the IO dispatcher.
            uiState.postValue(LoadState.Failure(e))
        }
    }

    private fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            // combine emits whenever any of the three sources changes, and debounce keeps only the
            // last emission of a burst within 10 ms, so the list is posted once.
            combine(
                resourcesRepository.resourcesFlow,
                transfersFlow,
                heroesAds.bannerState,
            ) { resources, log, bannerState ->
                if (log.isNotEmpty()) {
                    TransferListBuilder.build(resources, log, bannerState?.let { toBannerAdItem(it, "screen_transfer_log") })
                } else {
                    emptyList()
                }
            }.debounce(DEBOUNCE_TIME)
                .collect { logList ->
                    transfers.postValue(logList)
                }
        }
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent(
            "event_remove_ads_clicked",
            "screen_transfer_log"
        )
        navigateToSupportDevelopment(appNavigator, true)
    }

    fun onRefreshPulled() {
        // The full-screen loading replaces the list until the new load arrives.
        uiState.setValue(LoadState.Loading.INSTANCE)
        viewModelScope.launch(Dispatchers.IO) {
            loadMainPage()
        }
    }

    companion object {
        private const val MAX_ADS = 3
        private const val DEBOUNCE_TIME = 10L
    }

}
