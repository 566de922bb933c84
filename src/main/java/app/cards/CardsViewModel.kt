/*
 * Backs the card game screen. On creation it logs a screen view, copies stored cookies into the
 * web cookie manager off the main thread and requests an interstitial ad. Both user actions return
 * to the start destination.
 */
package app.cards

import analytics3.AnalyticsLogger
import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.navigation3.NavigationActionsKt.navigateToStart
import app.network.CookiesRepository
import app.network.RetrofitProvider
import app.ui.PlainLiveData
import app.ui.SingleUseValue
import app.web.viewmodel.WebCookieManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import navigation.NavigationDispatcher
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl

class CardsViewModel(
    analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val cookiesRepository: CookiesRepository,
    private val heroesAds: HeroesAds,
) : ViewModel() {

    val cardsLoaded = PlainLiveData(false)
    val showAdEvent = PlainLiveData<SingleUseValue<Boolean>>()

    init {
        analytics.logScreenView(SCREEN_NAME)
        viewModelScope.launch(Dispatchers.IO) {
            val cookies = cookiesRepository.getCookies()
                .mapNotNull {
                    // Each stored value is parsed against the base URL. Cookie.parse yields null
                    // for an unparsable value or a mismatched domain, and mapNotNull drops those.
                    RetrofitProvider.getBaseUrl().toHttpUrl()
                        .let { url -> Cookie.parse(url, it.cookieValue) }
                }
            WebCookieManager.setCookies(cookies)
            // This uses postValue because it runs on the IO dispatcher. Because it comes after
            // setCookies, observers see true only once the cookies are in place.
            cardsLoaded.postValue(true)
        }
        // The callback wraps true in a SingleUseValue so the ad-ready signal is consumed once
        // rather than replayed to each new observer.
        heroesAds.loadInterstitialAd {
            showAdEvent.setValue(SingleUseValue(true))
        }
    }

    fun navigateBack() {
        navigateToStart(appNavigator)
    }

    fun showRewardedAd(activity: Activity) {
        navigateToStart(appNavigator)
        heroesAds.showInterstitial(
            activity = activity,
            2,
            trackingContext = SCREEN_NAME,
        )
    }

    companion object {
        const val SCREEN_NAME = "screen_card_game"
    }
}
