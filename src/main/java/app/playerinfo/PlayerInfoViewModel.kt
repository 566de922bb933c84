/*
 * Loads a player's profile page and turns it into one list of display items. The page is fetched
 * on IO and parsed into left-column and right-column item lists, which are published through two
 * state flows. A combined flow merges those lists with the shared resources flow and the ad banner
 * state into the single playerItems list the UI observes. A separate LoadState tracks progress:
 * Empty while loading, Idle on success and Error with the exception on failure. Pull-to-refresh
 * repeats the same load.
 */
package app.playerinfo

import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.character3.ResourcesRepository
import app.decoration.RoundedDecoration
import adapter.ListItem
import mastery.addFactionSkills
import mastery.addGuildSkills
import app.mail.MailComparator
import app.menu.MenuRepository
import app.navigation.NavigationActionsKt.navigateToArmyInfo
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.navigation.NavigationActionsKt.navigateToTransferLog
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.transfer.TransferLog
import app.ui.PlainLiveData
import app.warning.WarningItem
import bannerad.BannerAdItemKt.toBannerAdItem
import com.nordenor.`as`.heroeswm.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDispatcher

class PlayerInfoViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val playerId: String,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val heroesAds: HeroesAds,
) : ViewModel() {

    val playerInfoState = PlainLiveData<LoadState>()
    val playerItems = PlainLiveData<List<ListItem>>()
    /**
     * Both lists start empty, and the combined list stays empty until a successful load has filled
     * both.
     */
    private val leftItemsFlow = MutableStateFlow<List<ListItem>>(emptyList())
    private val rightItemsFlow = MutableStateFlow<List<ListItem>>(emptyList())

    init {
        analytics.logScreenView(SCREEN_NAME)
        // The collector is started before the first load, so the lists published by loadPlayerInfo
        // reach the UI through combine.
        observeData()
        playerInfoState.setValue(LoadState.Empty.INSTANCE)
        viewModelScope.launch(Dispatchers.IO) { loadPlayerInfo() }
    }

    private fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                resourcesRepository.resourcesFlow,
                leftItemsFlow,
                rightItemsFlow,
                heroesAds.bannerState,
            ) { resourcesItem, leftItems, rightItems, adUiState ->
                if (leftItems.isEmpty() || rightItems.isEmpty()) return@combine emptyList<ListItem>()
                // The banner sits between the two columns. listOfNotNull drops a null resources
                // item and a missing banner.
                listOfNotNull(
                    resourcesItem,
                    *leftItems.toTypedArray(),
                    adUiState?.let { toBannerAdItem(it, SCREEN_NAME) },
                    *rightItems.toTypedArray(),
                )
            }
                .debounce(10)
                .collect { playerItems.postValue(it) }
        }
    }

    private suspend fun loadPlayerInfo() {
        try {
            // The player id is appended as the raw query string, e.g. "pl_info.php?id=123".
            val page = mainApiService.fetchPage("${RetrofitProvider.getBaseUrl()}pl_info.php?$playerId")
            val document = page.document

            // These shared repositories are updated from the same document before profile parsing,
            // so the menu and resources reflect this page even if parsing later throws.
            resourcesRepository.saveResources(document)
            menuRepository.updateMenu(document)

            val state = ProfileParser(document).parse()

            val leftItems = mutableListOf<ListItem>()
            leftItems.add(state.title)
            // In hidden mode a warning precedes the info and a closing decoration follows it.
            // Otherwise the optional panel and notice are appended only when they are non-null.
            if (state.isHidden) {
                leftItems.add(WarningItem.WithResource(null, R.string.warning_info_private_mode, 1, null))
                leftItems.add(MailComparator())
                leftItems.add(
                    RoundedDecoration(null, true, 12, 1, null)
                )
                leftItems.add(state.info)
                leftItems.add(
                    RoundedDecoration(null, false, 12, 1, null)
                )
            } else {
                leftItems.add(MailComparator())
                leftItems.add(
                    RoundedDecoration(null, true, 12, 1, null)
                )
                leftItems.add(state.info)
                state.panel?.let { leftItems.add(it) }
                state.notice?.let { leftItems.add(it) }
            }

            val rightItems = arrayListOf<ListItem>()
            rightItems.add(MailComparator())
            rightItems.add(
                RoundedDecoration(null, true, 8, 1, null)
            )
            // The transfer-log entry carries the page's player id and the parsed username, which
            // onTransferLogClicked later passes to navigation.
            rightItems.add(
                TransferLog(null, playerId, state.title.username, 1, null)
            )
            rightItems.add(
                RoundedDecoration(null, false, 8, 1, null)
            )
            rightItems.add(state.statistics)
            state.tabs?.let { rightItems.add(it) }
            addFactionSkills(rightItems, state.factions)
            addGuildSkills(rightItems, state.guilds)
            rightItems.add(MailComparator())

            // Both flows and the Idle state are set together on the main thread, where setValue is
            // allowed.
            withContext(Dispatchers.Main) {
                leftItemsFlow.value = leftItems
                rightItemsFlow.value = rightItems

                playerInfoState.setValue(LoadState.Idle.INSTANCE)
            }

        } catch (ex: Exception) {
            // postValue is used because the failure may surface on the IO dispatcher.
            playerInfoState.postValue(LoadState.Error(ex))
        }
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent("event_remove_ads_clicked", SCREEN_NAME)
        navigateToSupportDevelopment(appNavigator, true)
    }

    fun onRefreshPulled() {
        // Earlier items stay in the column flows until a successful reload replaces them. A failed
        // refresh changes only the state.
        playerInfoState.setValue(LoadState.Empty.INSTANCE)
        viewModelScope.launch(Dispatchers.IO) { loadPlayerInfo() }
    }

    fun onArmyInfoClicked(armyInfoUrl: String) {
        navigateToArmyInfo(appNavigator, armyInfoUrl)
    }

    fun onTransferLogClicked(transferLog: TransferLog) {
        analytics.logClickEvent("click_transfer_log", SCREEN_NAME)
        navigateToTransferLog(appNavigator, 
            transferLog.playerId,
            transferLog.playerUsername
        )
    }

    companion object {
        private const val SCREEN_NAME = "screen_player_info"
    }
}
