/*
 * Saves the cookies set by a login redirect: when a request whose URL contains "login.php" gets a
 * 302, each Set-Cookie header becomes an entity numbered by its position from zero, and the
 * repository saves them while the network thread blocks. The response is always returned
 * unchanged.
 */
package app.interceptors

import app.cookies.CookieEntity
import app.network.CookiesRepository
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

class RetrieveCookiesInterceptor(
    private val cookiesRepository: CookiesRepository
) : Interceptor {

    private fun isLoginRedirect(response: Response, chain: Interceptor.Chain): Boolean {
        // Checks the request URL rather than the redirect target, so only the login request's own
        // 302 qualifies.
        return response.code == 302
                && chain.request().url.toString().contains("login.php")
    }

    private fun retrieveAndSaveCookies(response: Response) {
        val setCookieHeaders = response.headers("Set-Cookie")
        if (setCookieHeaders.isNotEmpty()) {
            runBlocking {
                val cookieEntities = setCookieHeaders.mapIndexed { index, header ->
                    CookieEntity(index, header)
                }
                cookiesRepository.saveCookies(cookieEntities)
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (isLoginRedirect(originalResponse, chain)) {
            retrieveAndSaveCookies(originalResponse)
        }
        return originalResponse
    }

    companion object
}
