/*
 * Attaches stored cookies to each outgoing request. It loads them from the repository, blocking
 * the OkHttp thread, and parses them into a fresh CookieManager store. Everything the store holds
 * is then joined into one Cookie header.
 */
package app.interceptors

import android.text.TextUtils
import app.network.CookiesRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.net.CookieManager
import java.net.HttpCookie

class AddCookiesInterceptor(
    private val cookiesRepository: CookiesRepository
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder: Request.Builder = chain.request().newBuilder()

        val cookies = runBlocking { cookiesRepository.getCookies() }
        val cookieManager = CookieManager()

        for (i in cookies.indices) {
            // Only the first cookie parsed from each stored string is kept. A null URI stores it
            // without tying it to a host.
            cookieManager.cookieStore.add(
                null,
                HttpCookie.parse(cookies[i].cookieValue)[0]
            )
        }

        // When the store ends up empty, the request goes out without a Cookie header.
        if (cookieManager.cookieStore.cookies.size > 0) {
            val cookie = TextUtils.join(";", cookieManager.cookieStore.cookies)
            builder.addHeader("Cookie", cookie)
        }

        return chain.proceed(builder.build())
    }
}
