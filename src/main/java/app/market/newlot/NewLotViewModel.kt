/*
 * Runs a screen for putting up a new auction lot. On creation it logs the screen view, sets a
 * state and loads the lot form page on the IO dispatcher. Loading publishes a warning, the parsed
 * form or a completed state. Posting takes two requests: the form post returns a page with a
 * signature, which is then sent with the same draft to the accept page. Results reach the UI
 * through LiveData fields, set with withContext(Main) or postValue from background work.
 */
package app.market.newlot

import android.app.Activity
import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.navigation.NavigationActionsKt.navigateToMainContainer
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.ui.PlainLiveData
import app.ui.SingleUseValue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDispatcher
import utils.UserVisibleException

class NewLotViewModel(
    analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val heroesAds: HeroesAds,
) : ViewModel() {

    /**
     * The state the screen renders. Init, refresh, posting and error handling all overwrite it, so
     * the latest writer wins.
     */
    val screenState = PlainLiveData<SaleResult>()
    val lotOptions = PlainLiveData<SaleForm>()
    val errorMessage = PlainLiveData<SingleUseValue<String>>()
    val adShown = PlainLiveData<SingleUseValue<Boolean>>()
    val lotAccepted = PlainLiveData<SingleUseValue<Boolean>>()

    /**
     * The lot-limit check comes first. If the limit is reached, the page's center text becomes a
     * warning and no form is parsed. Otherwise a form with items fills lotOptions before the state
     * changes, and an empty form yields CompletedState.
     */
    private suspend fun loadNewLot() {
        try {
            val response = mainApiService
                .fetchPage(RetrofitProvider.getBaseUrl() + "auction_new_lot.php")
            val pageParser = SaleFormParser(response.document)

            if (pageParser.isLotLimitReached()) {
                val text = pageParser.getCenterText()
                withContext(Dispatchers.Main) {
                    screenState.value = SaleResult.WarningState(text)
                }
                return
            }
            val saleForm = pageParser.parseSaleForm()
            if (saleForm.hasItems()) {
                withContext(Dispatchers.Main) {
                    lotOptions.value = saleForm
                    screenState.value = SaleResult.LoadingState.instance
                }
            } else {
                withContext(Dispatchers.Main) {
                    screenState.value = SaleResult.CompletedState.instance
                }
            }
        } catch (e: Exception) {
            // postValue is used because this catch can run on the IO thread, where setting value
            // directly is not allowed.
            screenState.postValue(SaleResult.ErrorState(e))
        }
    }

    private suspend fun acceptNewLot(
        lotDraft: LotDraft,
        signature: String,
    ) {
        try {
            val postRequest = LotPostRequest(lotDraft, signature)
            val params = postRequest.toParams()
            val response = mainApiService
                .postForm(RetrofitProvider.getBaseUrl() + "auction_accept_new_lot.php", params)
            val pageParser = SaleFormParser(response.document)
            val message = pageParser.getCenterMessage()
            // A posted lot reports success through lotAccepted and shows the server message
            // through errorMessage. Any other message is thrown as a UserVisibleException and
            // caught just below.
            if (pageParser.isLotPosted(message)) {
                withContext(Dispatchers.Main) {
                    lotAccepted.value = SingleUseValue(true)
                    errorMessage.value = SingleUseValue(message)
                }
            } else {
                throw UserVisibleException(message)
            }

        } catch (e: Exception) {
            // Rethrowing cancellation keeps the job::cancel from onPostLotClicked from being shown
            // as an error.
            if (e is CancellationException) throw e
            showError(e)
        }
    }

    private suspend fun postNewLot(
        item: String,
        duration: String,
        quantity: String,
        price: String,
    ) {
        try {
            val lotDraft = LotDraft(item, quantity, price, duration)
            val params = lotDraft.toParams()
            val response = mainApiService
                .postForm(RetrofitProvider.getBaseUrl() + "auction_new_lot.php", params)
            val pageParser = SaleFormParser(response.document)
            val signature = pageParser.getSignature()
            // acceptNewLot catches its own failures, so the catch below only sees errors from the
            // first post or from reading the signature.
            acceptNewLot(lotDraft, signature)
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            showError(e)
        }
    }

    private fun showError(e: Exception) {
        // The retry callback calls setLoadingState, which sets value directly, so the UI must
        // invoke it on the main thread.
        screenState.postValue(
            SaleResult.CancelableErrorState(
                e,
                { setLoadingState() },
            )
        )
    }

    private fun setLoadingState() {
        screenState.value = SaleResult.LoadingState.instance
    }

    fun onScreenOpened(activity: Activity) {
        navigateToMainContainer(appNavigator)
        heroesAds.showInterstitial(activity, trackingContext = "screen_new_lot")
    }

    fun onPostLotClicked(
        itemIndex: Int,
        durationIndex: Int,
        quantity: String,
        price: String,
    ) {
        // This throws if called before a successful load has filled lotOptions. The indexes are
        // turned into the labels the server form expects.
        val item = lotOptions.value!!.getItemLabel(itemIndex)
        val duration = lotOptions.value!!.getDurationLabel(durationIndex)
        val job = viewModelScope.launch(Dispatchers.IO) {
            postNewLot(item, duration, quantity, price)
        }
        // The state is set after launch so it can carry the job's cancel function, letting the UI
        // abort both requests.
        screenState.value = SaleResult.CancelableState(job::cancel)
    }

    fun onRefreshPulled() {
        screenState.value = SaleResult.CancelledState.instance
        // Each pull starts a new load without cancelling an earlier one.
        viewModelScope.launch(Dispatchers.IO) {
            loadNewLot()
        }
    }

    init {
        analytics.logScreenView("screen_new_lot")
        screenState.value = SaleResult.CancelledState.instance
        viewModelScope.launch(Dispatchers.IO) {
            loadNewLot()
        }
        heroesAds.loadInterstitialAd {
            // The callback sets value directly, so it must run on the main thread.
            adShown.value = SingleUseValue(true)
        }
    }

}
