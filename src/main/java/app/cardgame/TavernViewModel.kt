/*
 * Drives the tavern card-game screen: it loads tavern.php, turns the page into list items and
 * reports progress through a state value. The loaded items go into two state flows, which are
 * combined with resources and the ad banner, debounced and posted to cardList. Each action first
 * cancels the auto-refresh, then requests a URL that must answer with a 302 redirect, and then
 * reloads the tavern. Every successful load schedules another reload 30 seconds later, so
 * refreshes keep chaining until cancelRefreshTimer is called.
 */
package app.cardgame

import android.content.SharedPreferences
import android.os.CountDownTimer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsLogger
import app.ads3.HeroesAds
import app.character3.ResourcesRepository
import app.createitem.CreateItem
import app.menu.MenuRepository
import app.navigation.NavigationActionsKt.navigateToCreateCardGame
import app.navigation.NavigationActionsKt.navigateToPlayerInfo
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.transfer.TransferListBuilder
import adapter.ListItem
import app.ui.PlainLiveData
import bannerad.BannerAdItemKt.toBannerAdItem
import com.nordenor.`as`.heroeswm.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import navigation.NavigationDispatcher
import utils.ParseException
import utils.UnsupportedIOException

class TavernViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val heroesAds: HeroesAds,
    sharedPreferences: SharedPreferences,
) : ViewModel() {

    companion object {
        private const val SCREEN_NAME = "screen_tavern"
    }

    /**
     * Starts as Finished and is set back to Finished before each pull or resume load. Actions in
     * progress are Cancellable, a successful load ends in Ready or Idle, and errors end in Failed
     * or FailedWithCancel.
     */
    val state = PlainLiveData<CardGameState>(CardGameState.Finished.INSTANCE)
    val cardList = PlainLiveData<List<ListItem>>()

    /**
     * Holds the fixed items (message, accept request, create entry, buy offer). Player entries
     * live apart in sortedCardsFlow, so the error path and the timer can check whether any players
     * were shown before.
     */
    private val cardsFlow = MutableStateFlow<List<ListItem>>(emptyList())
    private val sortedCardsFlow = MutableStateFlow<List<ListItem>>(emptyList())

    /**
     * Read once at construction. A missing key becomes an empty string, which is then passed to
     * parseCards.
     */
    private val username = sharedPreferences.getString("username", null) ?: ""

    private var refreshTimer: CountDownTimer? = null
    /**
     * Keeps the load started by the timer, so cancelRefreshTimer can also stop a reload that is
     * already running.
     */
    private var refreshJob: Job? = null

    init {
        analytics.logScreenView(SCREEN_NAME)
        observeData()
    }

    fun onResume() {
        state.setValue(CardGameState.Finished.INSTANCE)
        viewModelScope.launch(Dispatchers.IO) {
            loadTavern()
        }
    }

    fun onRefreshPulled() {
        state.setValue(CardGameState.Finished.INSTANCE)
        viewModelScope.launch(Dispatchers.IO) {
            loadTavern()
        }
    }

    fun onActionAcceptCardGameRequest(acceptUrl: String) {
        analytics.logClickEvent(
            "click_accept_card_game_request",
            SCREEN_NAME,
        )
        cancelRefreshTimer()

        // The auto-refresh is cancelled before the job starts, so a timed reload cannot overlap
        // the action. Cancelling through the Cancellable callback stops the job, and the
        // CancellationException is rethrown inside, so it is not reported as an error.
        val job = viewModelScope.launch(Dispatchers.IO) {
            loadTavernAction(acceptUrl)
        }
        state.setValue(CardGameState.Cancellable {
            job.cancel()
        })
    }

    fun onActionDeclineCardGameRequest(declineUrl: String) {
        analytics.logClickEvent(
            "click_decline_card_game_request",
            SCREEN_NAME,
        )
        cancelRefreshTimer()

        val job = viewModelScope.launch(Dispatchers.IO) {
            loadTavernAction(declineUrl)
        }
        state.setValue(CardGameState.Cancellable {
            job.cancel()
        })
    }

    fun onActionJoinCardGame(joinUrl: String) {
        analytics.logClickEvent(
            "click_join_card_game",
            SCREEN_NAME,
        )
        cancelRefreshTimer()

        val job = viewModelScope.launch(Dispatchers.IO) {
            loadTavernAction(joinUrl)
        }
        state.setValue(CardGameState.Cancellable {
            job.cancel()
        })
    }

    fun onActionCancelCardGame() {
        analytics.logClickEvent(
            "click_cancel_card_game",
            SCREEN_NAME,
        )
        cancelRefreshTimer()

        val job = viewModelScope.launch(Dispatchers.IO) {
            loadCancelCardGame()
        }
        state.setValue(CardGameState.Cancellable {
            job.cancel()
        })
    }

    fun onActionBuyGoldenCards() {
        analytics.logClickEvent(
            "click_buy_golden_cards",
            SCREEN_NAME,
        )
        cancelRefreshTimer()

        val job = viewModelScope.launch(Dispatchers.IO) {
            loadBuyGoldenCards()
        }
        state.setValue(CardGameState.Cancellable {
            job.cancel()
        })
    }

    fun onClickCreateCardGame() {
        analytics.logClickEvent(
            "click_create_card_game",
            SCREEN_NAME,
        )
        navigateToCreateCardGame(appNavigator)
    }

    fun onPlayerInfoClicked(playerId: String) {
        analytics.logClickEvent(
            "click_player_info",
            SCREEN_NAME,
        )
        navigateToPlayerInfo(appNavigator, playerId)
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent(
            "event_remove_ads_clicked",
            SCREEN_NAME,
        )
        navigateToSupportDevelopment(appNavigator, true)
    }

    private suspend fun loadTavern() {
        try {
            // The same document updates resources and the menu before it is parsed, so these stay
            // in step with the list.
            val document = mainApiService.fetchPage(RetrofitProvider.getBaseUrl() + "tavern.php").document
            resourcesRepository.saveResources(document)
            menuRepository.updateMenu(document)

            val parser = CardGameParser(document)
            val hasCreateCardRequest = parser.hasTavernLink()
            val acceptRequestItem = parser.parseAcceptRequest()
            val messageItem = parser.parseCancelResult()
            val buyOfferComment = parser.parseBuyOffer()
            val players = parser.parseCards(username)

            // Fixed items come in this order: message, accept request, optional create entry, and
            // the buy offer last, which is always added.
            val fixedItems = mutableListOf<ListItem>().apply {
                messageItem?.let(::add)
                acceptRequestItem?.let(::add)
                if (hasCreateCardRequest) {
                    add(CreateItem(R.string.text_create_card_game, null, 2, null))
                }
                add(buyOfferComment)
            }
            // sortedByDescending on a Boolean puts true first and keeps the page order within each
            // group. For example, [A inactive, B active, C inactive] becomes [B, A, C]. If no
            // player is active, the players with a link are moved ahead instead.
            val itemsToSort = mutableListOf<ListItem>().apply {
                if (players.any { it.isActive }) {
                    addAll(players.sortedByDescending { it.isActive })
                } else {
                    addAll(players.sortedByDescending { it.link != null })
                }
            }

            // Both flows and the state change together on the main thread. Ready means no players
            // were parsed and Idle means some were. Starting the timer here is what makes the
            // 30-second reloads repeat.
            withContext(Dispatchers.Main) {
                cardsFlow.value = fixedItems
                sortedCardsFlow.value = itemsToSort
                state.setValue(
                    if (players.isEmpty()) {
                        CardGameState.Ready.INSTANCE
                    } else {
                        CardGameState.Idle.INSTANCE
                    }
                )
                startRefreshTimer()
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            // If earlier players are still listed, an UnsupportedIOException keeps that list and
            // only sets Idle. postValue is used because this runs on the IO dispatcher.
            if (e is UnsupportedIOException && sortedCardsFlow.value.isNotEmpty()) {
                state.postValue(CardGameState.Idle.INSTANCE)
            } else {
                state.postValue(CardGameState.Failed(e))
            }
        }
    }

    private suspend fun loadTavernAction(url: String) {
        try {
            val response = mainApiService.fetchPageResponse(RetrofitProvider.getBaseUrl() + url)
            // Only a 302 redirect counts as success. Any other code, including 200, throws and
            // ends in showError. Errors inside the following loadTavern are handled there and end
            // as Failed, not FailedWithCancel.
            if (response.code() != 302) {
                throw ParseException.instance
            }

            loadTavern()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showError(e)
        }
    }

    private suspend fun loadCancelCardGame() {
        try {
            // Same 302 check as loadTavernAction, but a non-redirect throws NoDataException.
            val response = mainApiService.fetchPageResponse(RetrofitProvider.getBaseUrl() + "cancel_card_game.php")
            if (response.code() != 302) {
                throw NoDataException.INSTANCE
            }

            loadTavern()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showError(e)
        }
    }

    private suspend fun loadBuyGoldenCards() {
        try {
            val response = mainApiService.fetchPageResponse(RetrofitProvider.getBaseUrl() + "tavern.php?action=buy_gold")
            if (response.code() != 302) {
                throw NoValueException.INSTANCE
            }

            // Unlike the other actions, buying sets Finished before the reload.
            state.postValue(CardGameState.Finished.INSTANCE)
            loadTavern()
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showError(e)
        }
    }

    private fun showLoading() {
        state.setValue(CardGameState.Idle.INSTANCE)
    }

    /**
     * The error state carries a callback, and invoking it switches the state to Idle through
     * showLoading.
     */
    private fun showError(e: Exception) {
        state.postValue(CardGameState.FailedWithCancel(e) {
            showLoading()
        })
    }

    /**
     * Public so the screen can stop the auto-refresh. The job reference stays after it is
     * cancelled, and the timer is dropped.
     */
    fun cancelRefreshTimer() {
        refreshJob?.cancel()
        refreshTimer?.cancel()
        refreshTimer = null
    }

    private fun startRefreshTimer() {
        refreshTimer?.cancel()
        // With the interval equal to the duration, the timer only finishes once after 30 seconds,
        // so onTick has nothing to do. The timer is started from the main thread, so onFinish runs
        // there and setValue is allowed.
        refreshTimer = object : CountDownTimer(30000, 30000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                val hasCards = sortedCardsFlow.value.isNotEmpty()
                // With no players shown, the reload shows the Finished state. With players, the
                // reload runs silently and keeps the list visible.
                if (!hasCards) {
                    state.setValue(CardGameState.Finished.INSTANCE)
                }

                refreshJob = viewModelScope.launch(Dispatchers.IO) {
                    loadTavern()
                }
            }
        }.start()
    }

    private fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            // combine emits after all four flows have a value and then on each change. Because
            // cardsFlow and sortedCardsFlow are set one after the other, debounce(10) merges the
            // two updates into one emission.
            combine(
                resourcesRepository.resourcesFlow,
                cardsFlow,
                sortedCardsFlow,
                heroesAds.bannerState
            ) { resources, fixedCards, cards, banner ->
                if (fixedCards.isEmpty() && cards.isEmpty()) {
                    // Until a load fills either list, resource or banner changes alone publish an
                    // empty list instead of building one.
                    return@combine emptyList()
                }

                // Fixed items come before the players. The banner is mapped to an item for this
                // screen, or passed as null when there is none.
                return@combine TransferListBuilder.build(
                    resources,
                    fixedCards + cards,
                    banner?.let { toBannerAdItem(it, SCREEN_NAME) }
                )
            }
                .debounce(10)
                .collect { items ->
                    cardList.postValue(items)
                }
        }
    }
}
