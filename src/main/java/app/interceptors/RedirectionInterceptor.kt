/*
 * Watches each response for the battle, card game, auto-battle results or travelling cases and
 * hands them to the app navigator instead of returning the response. The first three are tested in
 * that order with OkHttpClientProvider.hasRedirectChain against war.php, cgame.php and
 * waiting_for_results.php. Only when none matches is the body parsed with Jsoup to detect
 * travelling. Navigation is launched in GlobalScope on the main dispatcher, so the interceptor
 * thread does not wait for it. The response is then closed and UnsupportedIOException is thrown.
 */
package app.interceptors

import app.navigation3.NavigationActionsKt.navigateToAutoBattleResults
import app.navigation3.NavigationActionsKt.navigateToBattle
import app.navigation3.NavigationActionsKt.navigateToCards
import app.navigation3.NavigationActionsKt.navigateToTravelling
import app.network.OkHttpClientProvider
import app.parsing.DocumentChecks
import org.jsoup.Jsoup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import navigation.NavigationDispatcher
import okhttp3.Interceptor
import okhttp3.Response
import org.jsoup.nodes.Document
import utils.UnsupportedIOException
import java.io.IOException

class RedirectionInterceptor(
    private val appNavigator: NavigationDispatcher,
) : Interceptor {
    // After a redirect has been handed to the navigator the call is aborted
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (OkHttpClientProvider.hasRedirectChain(response, "war.php")) {
            redirectToBattle(response)
            response.close()
            throw UnsupportedIOException
        }
        if (OkHttpClientProvider.hasRedirectChain(response, "cgame.php")) {
            redirectToCardGame(response)
            response.close()
            throw UnsupportedIOException
        }
        if (OkHttpClientProvider.hasRedirectChain(response, "waiting_for_results.php")) {
            redirectToAutoBattleResults()
            response.close()
            throw UnsupportedIOException
        }

        // peekBody reads a copy, so the body of the returned response is still unread for the
        // caller. Long.MAX_VALUE puts no size limit on the copy.
        val document = Jsoup.parse(response.peekBody(Long.MAX_VALUE).string())
        if (DocumentChecks.isTravelling(document)) {
            redirectToTravelling(document)
            response.close()
            throw UnsupportedIOException
        }
        return response
    }

    private fun redirectToBattle(response: Response) {
        // A missing Location header makes requireNotNull throw IllegalArgumentException out of
        // intercept, before any navigation is launched and before the response is closed.
        val redirectUrl = requireNotNull(OkHttpClientProvider.findHeaderValue(response, "Location"))
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // An IllegalArgumentException from navigation is swallowed, so the call stays
                // aborted with no screen change.
                navigateToBattle(appNavigator, redirectUrl)
            } catch (e: IllegalArgumentException) {

            }
        }
    }

    private fun redirectToCardGame(response: Response) {
        val redirectUrl = requireNotNull(OkHttpClientProvider.findHeaderValue(response, "Location"))
        GlobalScope.launch(Dispatchers.Main) {
            try {
                navigateToCards(appNavigator, redirectUrl)
            } catch (e: IllegalArgumentException) {

            }
        }
    }

    private fun redirectToAutoBattleResults() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                navigateToAutoBattleResults(appNavigator)
            } catch (e: IllegalArgumentException) {

            }
        }
    }

    private fun redirectToTravelling(document: Document) {
        // The id is read from the document on the interceptor thread, before the coroutine is
        // launched.
        val travellingId = DocumentChecks.getTravellingId(document)
        GlobalScope.launch(Dispatchers.Main) {
            try {
                navigateToTravelling(appNavigator, travellingId)
            } catch (e: IllegalArgumentException) {

            }
        }
    }
}
