package app.zenrinix

import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import analytics3.AnalyticsLogger
import app.battle.Team
import app.battle.WarEntry
import app.character3.ResourcesRepository
import app.createitem.CreateItem
import app.empty.EmptyItem
import adapter.ListItem
import app.menu.MenuRepository
import app.model.GroupJoinLink
import app.network.RetrofitProvider
import app.navigation.NavigationActionsKt.navigateToCreateZenriNix
import app.navigation.NavigationActionsKt.navigateToPlayerInfo
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.ui.PlainLiveData
import app.transfer.TransferListBuilder
import bannerad.BannerAdItemKt.toBannerAdItem
import com.nordenor.`as`.heroeswm.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDispatcher
import utils.UnsupportedIOException

// ─────────────────────────────────────────────────────────────────────────────
//  Business-logic coordinator for [ZenriNixFragment].
//
//  ── DATA MODEL ────────────────────────────────────────────────────────────────
//
//    Two lists are maintained internally:
//
//      myWars     — header items: optional notification · optional red-error
//                   text · [CreateItem] when the page allows creating a battle.
//
//      otherWars  — the parsed group wars.
//                   If empty: [EmptyItem] placeholder.
//
//  ── LIST ASSEMBLY ────────────────────────────────────────────────────────────
//
//  Resources, both lists and the banner slot are combined and passed to
//  [TransferListBuilder.build]; when both lists are empty an empty list is
//  published instead.
//
//  ── refreshTimer ─────────────────────────────────────────────────────────────
//
//  [CountDownTimer] fires after [TIMEOUT] ms (30 s) to refresh the war list.
//
//  On finish:
//    1. If [otherWars] is empty, posts [ResultState.Loading].
//    2. Launches a coroutine on [Dispatchers.IO] to [loadGroupWars].
//
//  The timer is not restarted after firing — [loadGroupWars] calls
//  [startRefreshTimer] again only on success.
//
//  ── JOIN ──────────────────────────────────────────────────────────────────────
//
//  [onActionJoinGroupBattle] receives the relative join URL and prefixes it
//  with the base URL.
//
//  Response handling:
//    HTTP 302 → success → set [ResultState.Loading] + reload war list
//    any other  → publishError(ParseFailure.instance)
//    Exception    → publishError(e)
//
//  ── SORT ──────────────────────────────────────────────────────────────────────
//
//  Wars in [otherWars] are sorted:
//    • If any war is already joined → [ScoreComparator] (joined wars first).
//    • Otherwise → [JoinedFirstComparator] (wars whose teams contain a
//      join link first).
//
//  ── isTeamContains ────────────────────────────────────────────────────────────
//
//  Scans the items of each team for any [GroupJoinLink].
//
//  ── ERROR ─────────────────────────────────────────────────────────────────────
//
//  Join errors are published as [ResultState.FailureWithCancel].
//  [UnsupportedIOException] with [otherWars] non-empty → silent [ResultState.Idle].
// ─────────────────────────────────────────────────────────────────────────────
class ZenriNixViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val zenriNixApiService: ZenriNixApi,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val heroesAds: HeroesAds,
    sharedPreferences: SharedPreferences,
) : ViewModel() {

    private val state = PlainLiveData<ResultState>(ResultState.Loading.instance)
    private val groupWars = PlainLiveData<List<ListItem>>()

    private val myWars = MutableStateFlow<List<ListItem>>(emptyList())
    private val otherWars = MutableStateFlow<List<ListItem>>(emptyList())
    private var refreshTimer: CountDownTimer? = null
    /**
     * A missing username becomes the empty string before it is passed to getWars.
     */
    private val username: String = sharedPreferences.getString("username", null).orEmpty()

    init {
        analytics.logScreenView("screen_group_battles")
        observeData()
    }

    private fun publishError(exception: Exception) {
        // Dismissing the failure goes back to Idle without reloading.
        state.postValue(ResultState.FailureWithCancel(exception) { publishReady() })
    }

    private fun startRefreshTimer() {
        // Cancelling first keeps only one refresh pending however often a load succeeds.
        refreshTimer?.cancel()
        // Interval equals the total time, so onTick does no work and the timer fires once, 30 000
        // ms after start. A Handler-based CountDownTimer needs a Looper, which is why it is
        // started from Main.
        refreshTimer = object : CountDownTimer(TIMEOUT, TIMEOUT) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                // otherWars is empty only before the first successful load, so Loading is posted
                // only while nothing is listed. A refresh over a shown list stays silent.
                if (otherWars.value.isEmpty()) {
                    state.postValue(ResultState.Loading.instance)
                }
                viewModelScope.launch(Dispatchers.IO) { loadGroupWars() }
            }
        }.start()
    }

    private fun isTeamContains(teams: List<Team>): Boolean {
        return teams.any { team -> team.members.any { it is GroupJoinLink } }
    }

    private suspend fun loadGroupWars() {
        try {
            val response = zenriNixApiService.fetchGroupWars()
            val doc = response.document
            resourcesRepository.saveResources(doc)
            menuRepository.updateMenu(doc)
            val parser = DocumentParser(doc)
            val notification = parser.getStatusMessage()
            val hasWars = parser.hasWars()
            // Red error text is looked up only when the page has neither wars nor a notification.
            val errorText = if (!hasWars && notification == null) parser.findRedMessage() else null
            val warList = parser.parseWarHistory(username)

            val myList = buildList<ListItem> {
                if (notification != null) add(notification)
                if (errorText != null) add(errorText)
                if (hasWars) add(CreateItem(R.string.title_create_group_battle, null, 2, null))
            }

            val otherList = buildList<ListItem> {
                if (warList.isNotEmpty()) {
                    val hasJoined = warList.any { it.isJoined }
                    // sortedWith is stable, so wars that compare equal keep the parser's order.
                    val comparator = if (hasJoined) ScoreComparator() else JoinedFirstComparator(this@ZenriNixViewModel)
                    addAll(warList.sortedWith(comparator))
                } else {
                    // The placeholder keeps otherWars non-empty after every successful load, even
                    // with no wars.
                    add(EmptyItem(R.string.text_empty_group_battles))
                }
            }

            // The timer is started here, so its onFinish also runs on Main. Setting both flows
            // back to back gives one merged list after the debounce in observeData.
            withContext(Dispatchers.Main) {
                myWars.value = myList
                otherWars.value = otherList
                state.postValue(ResultState.Idle.instance)
                startRefreshTimer()
            }
        } catch (e: Exception) {
            // Once a list is shown, an UnsupportedIOException keeps it and goes back to Idle
            // instead of showing a failure.
            if (e is UnsupportedIOException && otherWars.value.isNotEmpty()) {
                state.postValue(ResultState.Idle.instance)
            } else {
                state.postValue(ResultState.Failure(e))
            }
        }
    }

    fun onRefreshPulled() {
        state.postValue(ResultState.Loading.instance)
        viewModelScope.launch(Dispatchers.IO) { loadGroupWars() }
    }

    fun onResume() {
        state.postValue(ResultState.Loading.instance)
        viewModelScope.launch(Dispatchers.IO) { loadGroupWars() }
    }

    fun getGroupWars(): PlainLiveData<List<ListItem>> = groupWars

    fun getState(): PlainLiveData<ResultState> = state

    fun onCreateClicked() {
        analytics.logClickEvent("click_create_group_battle", "screen_group_battles")
        navigateToCreateZenriNix(appNavigator)
    }

    fun onPlayerClicked(playerId: String) {
        analytics.logClickEvent("click_player_info", "screen_group_battles")
        navigateToPlayerInfo(appNavigator, playerId)
    }

    fun onActionJoinGroupBattle(joinUrl: String) {
        analytics.logClickEvent("click_join_group_battle", "screen_group_battles")
        // Stops a periodic reload from running alongside the join. The timer comes back only
        // through a later successful loadGroupWars.
        refreshTimer?.cancel()
        refreshTimer = null
        val job = viewModelScope.launch(Dispatchers.IO) {
            try {
                // Plain string concatenation with no separator added, so joinUrl has to fit onto
                // the end of the base URL as it is.
                val url = RetrofitProvider.getBaseUrl() + joinUrl
                val response = zenriNixApiService.joinGroupBattle(url)
                // Only a 302 counts as joined. Any other status, including 200, is reported as a
                // ParseFailure.
                if (response.code() == 302) {
                    state.postValue(ResultState.Loading.instance)
                    loadGroupWars()
                } else {
                    publishError(ParseFailure.instance)
                }
            } catch (e: CancellationException) {
                publishReady()
                throw e
            } catch (e: Exception) {
                publishError(e)
            }
        }
        // Pending is posted after the launch so its cancel action can reach the job. Cancelling
        // leaves the refresh timer stopped.
        state.postValue(ResultState.Pending { job.cancel() })
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent("event_remove_ads_clicked", "screen_group_battles")
        navigateToSupportDevelopment(appNavigator, true)
    }

    private fun publishReady() {
        state.postValue(ResultState.Idle.instance)
    }

    fun cancelRefreshTimer() {
        refreshTimer?.cancel()
        refreshTimer = null
    }

    /**
     * debounce(10) merges updates that come within 10 ms of each other into one list.
     */
    private fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                resourcesRepository.resourcesFlow,
                myWars,
                otherWars,
                heroesAds.bannerState,
            ) { resources, my, other, bannerSlot ->
                if (my.isEmpty() && other.isEmpty()) emptyList()
                else TransferListBuilder.build(
                    resources,
                    my + other,
                    bannerSlot?.let { toBannerAdItem(it, "screen_group_battles") },
                )
            }
                .debounce(10)
                .collect { list: List<ListItem> -> groupWars.postValue(list) }
        }
    }

    /**
     * Reversed arguments sort true before false, so joined wars come first.
     */
    private class ScoreComparator : Comparator<WarEntry> {
        override fun compare(o1: WarEntry, o2: WarEntry): Int {
            return compareValues(o2.isJoined, o1.isJoined)
        }
    }

    /**
     * Wars with a GroupJoinLink in any team come first. Used only when no war is joined.
     */
    private class JoinedFirstComparator(
        private val viewModel: ZenriNixViewModel
    ) : Comparator<WarEntry> {
        override fun compare(o1: WarEntry, o2: WarEntry): Int {
            return compareValues(viewModel.isTeamContains(o2.teams), viewModel.isTeamContains(o1.teams))
        }
    }

    companion object {
        /**
         * 30 * 1000 = 30 000 ms, used as both the timer length and its tick interval.
         */
        private const val TIMEOUT = 30 * 1000L
    }
}
