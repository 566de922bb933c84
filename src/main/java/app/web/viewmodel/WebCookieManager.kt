package app.web.viewmodel

import android.webkit.CookieManager
import app.network.RetrofitProvider
import okhttp3.Cookie

/**
 * Hands the session's cookies to the WebViews' cookie store, for the site's base URL. The store
 * then holds just these: a cookie of an earlier call (a battle's submit cookie) does not stay.
 */
object WebCookieManager {
    fun setCookies(cookies: List<Cookie>) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookies.forEach { cookieManager.setCookie(RetrofitProvider.getBaseUrl(), it.toString()) }
        cookieManager.flush()
    }
}
