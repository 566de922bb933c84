package app.web.viewmodel

import android.webkit.CookieManager
import app.network.RetrofitProvider
import okhttp3.Cookie

/** Hands the session's cookies to the WebViews' cookie store, for the site's base URL. */
object WebCookieManager {
    fun setCookies(cookies: List<Cookie>) {
        val cookieManager = CookieManager.getInstance()
        cookies.forEach { cookieManager.setCookie(RetrofitProvider.getBaseUrl(), it.toString()) }
        cookieManager.flush()
    }
}
