/*
 * Builds the battle screen's state: on creation it logs a screen view, then on the IO dispatcher
 * merges stored cookies with an optional submit-turns cookie, parses them against the base URL
 * into OkHttp cookies, hands them to WebCookieManager and only then posts loading as true. It also
 * starts loading an interstitial ad whose callback emits a single-use event on adEvent. Both
 * navigation methods return to the root, and showInterstitial additionally shows the ad when an
 * activity is available.
 */
package app.battle3

import analytics3.AnalyticsLogger
import android.app.Activity
import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.cookies.CookieEntity
import app.navigation3.NavigationActionsKt.navigateToRoot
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

class BattleViewModel(
    analytics: AnalyticsLogger,
    private val sharedPreferences: SharedPreferences,
    private val appNavigator: NavigationDispatcher,
    private val cookiesRepository: CookiesRepository,
    private val heroesAds: HeroesAds
) : ViewModel() {
    val loading = PlainLiveData(false)
    val adEvent = PlainLiveData<SingleUseValue<Boolean>>()

    init {
        analytics.logScreenView("screen_battle")
        viewModelScope.launch(Dispatchers.IO) {
            val cookieFromRepo = cookiesRepository.getCookies()
            // Copies the repository result into a mutable list so the extra cookie can be
            // appended.
            val cookies = ArrayList(cookieFromRepo)
            // The preference defaults to true, so the submit cookie is added unless the user has
            // explicitly turned it off.
            val submitHod = sharedPreferences.getBoolean(KEY_SUBMIT_BY_DEFAULT, true)
            if (submitHod) {
                cookies.add(CookieEntity(0, "combat_submit_hod=true;"))
            }
            val okHttpCookies = ArrayList<Cookie>()
            for (cookie in cookies) {
                val parsedCookie = Cookie.parse(RetrofitProvider.getBaseUrl().toHttpUrl(), cookie.cookieValue)
                // Cookie.parse returns null for strings it cannot parse, and such cookies are
                // dropped rather than aborting the whole batch.
                if (parsedCookie == null) {
                    continue
                }
                okHttpCookies.add(parsedCookie)
            }
            WebCookieManager.setCookies(okHttpCookies)
            // postValue is used because this runs off the main thread; loading turns true only
            // after the cookies have been handed over.
            loading.postValue(true)
        }
        heroesAds.loadInterstitialAd(AdShownCallback())
    }

    fun navigateBack() {
        navigateToRoot(appNavigator)
    }

    fun showInterstitial(activity: Activity?) {
        // Navigation to the root happens first and regardless of whether an activity was supplied.
        navigateToRoot(appNavigator)
        if (activity != null) {
            heroesAds.showInterstitial(activity, 2, "screen_battle")
        }
    }

    /**
     * Passed to loadInterstitialAd; each invoke pushes a fresh SingleUseValue(true) to adEvent.
     */
    private inner class AdShownCallback : Function0<Unit> {
        override fun invoke() {
            adEvent.setValue(SingleUseValue(true))
        }
    }

    companion object {
        private const val KEY_SUBMIT_BY_DEFAULT = "submit_turns_by_default"
    }
}
