package app.mercenaries.guild

import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.character3.ResourcesRepository
import adapter.ListItem
import app.menu.MenuRepository
import app.privador.MgNoTasks
import app.model.SkipWaiting
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.network.HeroesApiService
import app.network.RetrofitProvider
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
import utils.ParseException

class MercenariesGuildViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val mgRepository: MgRepository,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val heroesAds: HeroesAds
) : ViewModel() {

    val state = PlainLiveData<UiState>()
    val mercenaries = PlainLiveData<List<ListItem>>()
    private val itemsFlow = MutableStateFlow<List<ListItem>>(emptyList())

    init {
        analytics.logScreenView("screen_mercenaries_guild")
        observeData()
        state.value = UiState.Loading.INSTANCE
        viewModelScope.launch(Dispatchers.IO) {
            loadMercenariesGuild()
        }
    }

    private fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                resourcesRepository.resourcesFlow,
                itemsFlow,
                heroesAds.bannerState
            ) { resources, items, banner ->
                if (items.isNotEmpty()) {
                    val bannerItem = banner?.let { toBannerAdItem(it, "screen_mercenaries_guild") }
                    TransferListBuilder.build(resources, items, bannerItem)
                } else emptyList()
            }
                .debounce(10)
                .collect { mercenaries.postValue(it) }
        }
    }

    private fun clearState() {
        state.value = UiState.Empty.INSTANCE
    }

    private suspend fun loadMercenariesGuild() {
        try {
            val url = RetrofitProvider.getBaseUrl() + MERCENARIES_GUILD_URL
            val pageResult = mainApiService.fetchPage(url)
            val document = pageResult.document
            resourcesRepository.saveResources(document)
            menuRepository.updateMenu(document)
            val mgListItem = MgPageParser(document).parse()
            if (mgListItem is MgNoTasks)
                mgRepository.onNewMgTimer(mgListItem.readyAbsoluteTimeMills)
            else mgRepository.onNewMgTimer(0)
            withContext(Dispatchers.Main) {
                itemsFlow.value = listOf(mgListItem)
                state.value = UiState.Empty.INSTANCE
            }
        } catch (e: Exception) {
            state.postValue(UiState.Failure(e))
        }
    }

    private suspend fun loadMgAction(url: String) {
        try {
            val fullUrl = RetrofitProvider.getBaseUrl() + url
            val charResponse = mainApiService.fetchPageResponse(fullUrl)
            // A successful action answers with a redirect
            if (charResponse.code() != 302) throw ParseException
            loadMercenariesGuild()
        } catch (e: Exception) {
            postError(e)
        }
    }

    private fun postError(e: Exception) {
        state.postValue(
            UiState.CancellableFailure(e) { clearState() }
        )
    }

    fun onAcceptClicked(url: String) {
        analytics.logClickEvent("click_accept_mg_task", "screen_mercenaries_guild")
        val job = viewModelScope.launch(Dispatchers.IO) { loadMgAction(url) }
        state.value = UiState.Cancellable { job.cancel() }
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent("event_remove_ads_clicked", "screen_mercenaries_guild")
        navigateToSupportDevelopment(appNavigator, true)
    }

    fun onSkipWaitingClicked(skipWaiting: SkipWaiting) {
        val clickName = if (skipWaiting.isDiamonds) {
            "click_skip_waiting_mg_diamonds"
        } else {
            "click_skip_waiting_mg_gold"
        }
        analytics.logClickEvent(clickName, "screen_mercenaries_guild")
    }

    fun onActionSkipWaitingConfirmed(skipWaiting: SkipWaiting) {
        val clickName = if (skipWaiting.isDiamonds) {
            "click_skip_waiting_mg_diamonds_approve"
        } else {
            "click_skip_waiting_mg_gold_approve"
        }
        analytics.logClickEvent(clickName, "screen_mercenaries_guild")
        val job = viewModelScope.launch(Dispatchers.IO) { loadMgAction(skipWaiting.url) }
        state.value = UiState.Cancellable { job.cancel() }
    }

    fun onDeclineClicked(url: String) {
        analytics.logClickEvent("click_decline_mg_task", "screen_mercenaries_guild")
        val job = viewModelScope.launch(Dispatchers.IO) { loadMgAction(url) }
        state.value = UiState.Cancellable { job.cancel() }
    }

    fun onRefreshPulled() {
        state.value = UiState.Loading.INSTANCE
        viewModelScope.launch(Dispatchers.IO) {
            loadMercenariesGuild()
        }
    }

    private companion object {

        const val MERCENARIES_GUILD_URL = "mercenary_guild.php"
    }
}
