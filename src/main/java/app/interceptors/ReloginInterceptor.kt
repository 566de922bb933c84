package app.interceptors

import android.content.SharedPreferences
import android.webkit.WebSettings
import app.http.HttpService
import app.navigation3.NavigationActionsKt.navigateToLoginCantRelogin
import app.network.CookiesRepository
import app.network.OkHttpClientProvider
import app.network.RetrofitProvider
import authentication.LogoutInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import login.LoginApiService
import login.LoginForm
import login.LoginPageParser
import navigation.NavigationDispatcher
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Tries to log in again when a response was redirected to the login page, repeating the original request
 * or navigating to Login if it can't log in again.
 */
class ReloginInterceptor(
    private val appNavigator: NavigationDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val cookiesRepository: CookiesRepository,
    private val loginApiService: Lazy<LoginApiService>,
    private val webApiService: Lazy<HttpService>,
    private val webSettings: WebSettings,
    private val logoutInteractor: Lazy<LogoutInteractor>
) : Interceptor {

    /**
     * Navigation is switched to the main dispatcher; the clear-up runs in the caller's context.
     */
    private suspend fun clearUpAndLogout() {
        logoutInteractor.value.logoutClearUp()
        withContext(Dispatchers.Main) {
            navigateToLoginCantRelogin(appNavigator)
        }
    }

    private fun loginAndRepeatOrLogout(response: Response, chain: Interceptor.Chain): Response {
        val username = sharedPreferences.getString("username", null)
        val password = sharedPreferences.getString("password", null)
        // Without both stored credentials a relogin can't be attempted, so the user is logged out.
        if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
            runBlocking { clearUpAndLogout() }
        } else {
            // Clear cookies
            runBlocking { cookiesRepository.clearCookies() }

            // Check out the login page
            val loginPageDocument = runBlocking {
                // Cookies were just cleared, so this fetches the login page in a fresh session,
                // using the WebView's user agent.
                webApiService.value.get(
                    RetrofitProvider.getLoginUrl(),
                    webSettings.userAgentString
                ).document
            }

            // Parse the data
            val mobileVersion = LoginPageParser(loginPageDocument, null).parseMobileVersion()
            val pliv = LoginPageParser(loginPageDocument, null).parsePliv()

            // Build and submit the form
            val loginForm = LoginForm(
                username,
                password,
                pliv,
                mobileVersion
            )
            val loginResult = runBlocking { loginApiService.value.login(params = loginForm.buildParams()) }

            // Check for success
            val containsCookies = runBlocking { !cookiesRepository.containsCookies() }
            // Success needs a 302 from the login submit and cookies in the repository afterwards;
            // containsCookies holds the negated check, so this negation requires cookies.
            if (loginResult.code() == 302 && !containsCookies) {
                // Repeat the original request
                response.close()
                return chain.call().clone().execute()
            } else {
                runBlocking { clearUpAndLogout() }
            }
        }
        // Reached only after a logout, so the caller gets the redirected response.
        return response
    }

    /**
     * A redirect to the login page means that the target page is inaccessible at the moment, meaning we have to log in.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse = chain.proceed(chain.request())
        if (OkHttpClientProvider.hasRedirectChain(originalResponse, "login.php")) {
            // Serialized so concurrent redirected requests don't clear cookies and log in at the
            // same time.
            return synchronized(this) {
                loginAndRepeatOrLogout(originalResponse, chain)
            }
        }
        return originalResponse
    }

}
