/*
 * Loads a player's mail thread on an IO coroutine and exposes it through header, recipients and
 * state for the screen. Construction and onRefreshPulled both reset state to Empty and run
 * loadMailDetails. That method fetches a page built from the base URL plus playerName, parses
 * messages for the stored username and publishes them on the main dispatcher. Player clicks log an
 * analytics event before navigating.
 */
package composite

import android.content.SharedPreferences
import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mail.MailHeader
import app.mail.MessageParser
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.navigation.NavigationActionsKt.navigateToPlayerInfoFragment
import app.ui.PlainLiveData
import adapter.ListItem
import app.mail.MailComparator as FooterItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDispatcher
import utils.UnsupportedIOException

class MailDetailsViewModel(
    private val playerName: String,
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    val header = PlainLiveData<MailHeader>()
    val recipients = PlainLiveData<List<ListItem>>(emptyList())
    val state = PlainLiveData<UiState>()

    private val username: String
        get() = sharedPreferences.getString("username", null).orEmpty()

    init {
        analytics.logScreenView("screen_mail_details")
        state.value = UiState.Empty.INSTANCE

        viewModelScope.launch(Dispatchers.IO) {
            loadMailDetails()
        }
    }

    private suspend fun loadMailDetails() {
        try {
            val response = mainApiService.fetchPage(RetrofitProvider.getBaseUrl() + playerName)
            val document = response.document

            val messages = MessageParser(document).getMail(username)
            // An extra list item follows the messages
            val items: List<ListItem> = messages + FooterItem()

            // The assignments run on the main dispatcher, while the catch branch, still on IO,
            // uses postValue instead.
            withContext(Dispatchers.Main) {
                // first() throws when the parser returns no messages; that exception reaches the
                // catch below and becomes a Failure.
                header.value = messages.first().opponent
                recipients.value = items
                state.value = UiState.Loading.INSTANCE
            }
        } catch (e: Exception) {
            // Example: an UnsupportedIOException on refresh while recipients still holds earlier
            // items keeps that list on screen; the same exception on the first load, with the
            // initial empty list, posts Failure.
            val shouldDisplayData = e is UnsupportedIOException &&
                (recipients.value as Collection<*>).isNotEmpty()

            if (shouldDisplayData) {
                state.postValue(UiState.Loading.INSTANCE)
            } else {
                state.postValue(UiState.Failure(e))
            }
        }
    }

    fun onPlayerClicked(playerId: String) {
        analytics.logClickEvent("click_player_info", "screen_mail_details")
        navigateToPlayerInfoFragment(appNavigator, playerId)
    }

    fun onRefreshPulled() {
        state.value = UiState.Empty.INSTANCE

        viewModelScope.launch(Dispatchers.IO) {
            loadMailDetails()
        }
    }
}
