/*
 * Shared base for auction lot screens that logs clicks tagged with the subclass's lotSource,
 * navigates to player info or the support screen, and runs buy-now purchases. A purchase runs on
 * the main dispatcher, and its cancel action is handed to the subclass through registerJob. Its
 * outcome goes either to buyResult or to the subclass's onError.
 */
package app.auction

import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.artifacts.MarketLot
import app.navigation.NavigationActionsKt.navigateToPlayerInfo
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.network.HeroesApiService
import app.ui.PlainLiveData
import app.ui.SingleUseValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lot.LotRequest
import navigation.NavigationDispatcher
import utils.CompressionUtils
import utils.UserVisibleException

abstract class LotsViewModel constructor(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService
): ViewModel() {

    /**
     * Sent with every click event logged by this class.
     */
    abstract val lotSource: String

    /**
     * Receives the server's header text after a successful purchase, wrapped in SingleUseValue.
     */
    val buyResult = PlainLiveData<SingleUseValue<String>>()

    fun onBuyLotClicked() {
        analytics.logClickEvent("click_market_buy_lot", lotSource)
    }

    fun onBuyLotAccept(marketLot: MarketLot, quantity: String) {
        analytics.logClickEvent("click_market_buy_lot_accept", lotSource)
        val job = viewModelScope.launch(Dispatchers.Main) {
            loadBuyLot(marketLot, quantity)
        }
        // The subclass decides when to call this lambda, which cancels the purchase.
        registerJob { job.cancel() }
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent("event_remove_ads_clicked", lotSource)
        navigateToSupportDevelopment(appNavigator, true)
    }

    abstract fun refresh()

    fun onPlayerInfoClicked(playerId: String) {
        analytics.logClickEvent("click_player_info", lotSource)
        navigateToPlayerInfo(appNavigator, playerId)
    }

    abstract fun onError(e: java.lang.Exception)

    abstract fun registerJob(job: () -> Unit)

    /**
     * Any failure ends in onError instead of propagating, whether it comes from the request, the
     * parsing or a rejected purchase.
     */
    private suspend fun loadBuyLot(marketLot: MarketLot, quantity: String) {
        try {
            val params = LotRequest(
                marketLot.buyLotInfo, quantity
            ).toQueryMap()
            val response = mainApiService.postForm("auction_buy_now.php", params)
            val parser = AuctionPageParser(response.document)
            // Both success and the incorrect-data case are judged from this header text.
            val headerText = parser.getHeaderText()
            val isBought = parser.isAcquired(headerText)
            val isIncorrectData = parser.isIncorrectData(headerText)
            if (isBought) {
                buyResult.value = SingleUseValue(headerText)
            } else {
                val e = UserVisibleException(headerText)
                // Only the incorrect-data rejection is logged, together with the request
                // parameters, before it is rethrown to the catch below.
                if (isIncorrectData) {
                    CompressionUtils.instance.logCompressedException(e, params.toString())
                }
                throw e
            }
        } catch (e: Exception) {
            onError(e)
        }
    }
}
