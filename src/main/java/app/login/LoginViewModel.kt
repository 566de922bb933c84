/*
 * Runs the login screen. Each login press fetches the login page with the WebView user agent,
 * parses form data from it, submits the form and reports progress or errors through the state
 * LiveData. On success the credentials are saved and the app navigates to the main screen. Those
 * saved credentials let navigateIfLoggedIn skip the screen later.
 */
package app.login

import android.annotation.SuppressLint
import android.content.SharedPreferences
import android.webkit.WebSettings
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsLogger
import app.http.HttpService
import app.navigation3.NavigationActionsKt.navigateToMain
import app.navigation3.NavigationActionsKt.navigateToMainAnimated
import app.network.CookiesRepository
import app.network.RetrofitProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import login.LoginApiService
import login.LoginForm
import login.LoginPageParser
import navigation.NavigationDispatcher
import utils.ParseException
import java.util.concurrent.CancellationException

class LoginViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val sharedPreferences: SharedPreferences,
    private val cookiesRepository: CookiesRepository,
    private val loginApiService: LoginApiService,
    private val webApiService: HttpService,
    private val webSettings: WebSettings
) : ViewModel() {

    private var loginJob: Job? = null
    val state = MutableLiveData<Outcome>(Outcome.Idle.INSTANCE)

    private suspend fun makeLoginCall(username: String, password: String) {
        try {
            val userAgent = webSettings.userAgentString
            val response = webApiService.get(RetrofitProvider.getLoginUrl(), userAgent)
            val document = response.document
            // The page is fetched once and parsed twice, once for each part of the form that
            // LoginForm combines with the user's input.
            val authForm = LoginPageParser(document, null).parseMobileVersion()
            val authForm2 = LoginPageParser(document, null).parsePliv()
            val loginForm = LoginForm(username, password, authForm2, authForm)
            val loginResponse = loginApiService.login(params = loginForm.buildParams())
            // A redirect that left session cookies behind means the login succeeded
            if (loginResponse.code() == 302 && cookiesRepository.containsCookies()) {
                saveCredentials(username, password)
                withContext(Dispatchers.Main) { navigateToMainAnimated(appNavigator) }
            } else if (loginResponse.code() == 200) {
                // A 200 without a body makes requireNotNull throw, and that exception is posted as
                // the error by the catch below.
                val errorPage = requireNotNull(loginResponse.body()?.document)
                val errorText = LoginPageParser(errorPage, loginForm).parseError()
                postError(errorText)
            } else {
                // Any status other than a 302 with cookies or a 200 is reported as ParseException.
                postError(ParseException)
            }
        } catch (e: Exception) {
            // Cancellation comes from a new login press or the Loading cancel callback, so it is
            // not shown as a failure.
            if (e !is CancellationException) postError(e)
        }
    }

    fun onRegisterClicked() {
        analytics.logClickEvent(REGISTER, SCREEN_LOGIN)
    }

    fun onBrowserLoginClicked() {
        analytics.logClickEvent( EVENT_CLICK_LOGIN_BROWSER , SCREEN_LOGIN )
    }

    private fun resetState() {
        state.value = Outcome.Idle.INSTANCE
    }

    fun onLoginPressed(username: String, password: String) {
        analytics.logClickEvent(EVENT_CLICK_LOGIN, SCREEN_LOGIN)
        // Cancelling the previous job keeps only one login request in flight.
        loginJob?.cancel()
        loginJob = viewModelScope.launch(Dispatchers.IO) { makeLoginCall(username, password) }
        // Loading is set synchronously on the main thread, while failures arrive through
        // postValue. A fast failure from the IO job therefore still lands after Loading and
        // replaces it.
        state.value = Outcome.Loading { loginJob?.cancel() }
    }

    fun navigateIfLoggedIn() {
        if (hasSavedCredentials()) navigateToMain(appNavigator)
    }

    /**
     * Both keys must exist, so having only a username stored does not count as logged in.
     */
    private fun hasSavedCredentials(): Boolean {
        return sharedPreferences.contains(USERNAME) &&
                sharedPreferences.contains(PASSWORD)
    }

    @SuppressLint("ApplySharedPref")
    private fun saveCredentials(username: String, password: String) {
        val editor = sharedPreferences.edit()
        editor.putString(USERNAME, username)
        editor.putString(PASSWORD, password)
        // commit writes synchronously on the IO thread, so the credentials are stored before
        // navigation starts.
        editor.commit()
    }

    private fun postError(e: Exception) {
        // postValue is used because this runs on the IO dispatcher. The Failure callback returns
        // the state to Idle.
        state.postValue(Outcome.Failure(e) { resetState() })
    }

    companion object {
        private const val USERNAME = "username"
        private const val PASSWORD = "password"
        private const val SCREEN_LOGIN = "screen_login"
        private const val EVENT_CLICK_LOGIN = "click_login"
        private const val EVENT_CLICK_LOGIN_BROWSER = "click_login_browser"
        private const val REGISTER = "click_login_register"
    }

    init {
        // Logged once per ViewModel instance, not on every screen redraw.
        analytics.logScreenView(SCREEN_LOGIN)
    }
}
