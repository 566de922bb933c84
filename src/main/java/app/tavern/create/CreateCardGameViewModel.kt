/*
 * Drives a create-card-game screen. On creation and on each refresh it fetches the tavern form
 * page on an IO coroutine, parses it into options for mainPage and sets uiState to Idle.
 * Submitting a query sends it as a query string. A 302 answer leads back to home, and other
 * answers or failures become error dialogs. uiState is set directly on Main and through postValue
 * from IO threads.
 */
package app.tavern.create

import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dialogs.DialogState
import app.navigation.NavigationActionsKt.navigateToHome
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.ui.PlainLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDispatcher
import utils.ParseException
import utils.UnsupportedIOException

class CreateCardGameViewModel(
  private val analytics: AnalyticsLogger,
  private val appNavigator: NavigationDispatcher,
  private val mainApiService: HeroesApiService
) : ViewModel() {

  val uiState = PlainLiveData<DialogState>()
  val mainPage = PlainLiveData<CreateGameOptions>()

  init {
    analytics.logScreenView("screen_create_card_game")
    uiState.value = DialogState.Hidden.instance
    viewModelScope.launch(Dispatchers.IO) {
      loadMainPage()
    }
  }

  fun onCreateCardGameClicked(request: CreateGameQuery) {
    analytics.logClickEvent("click_create_card_game_apply", "screen_create_card_game")
    val job = viewModelScope.launch(Dispatchers.IO) {
      createCardGame(request)
    }
    // The Loading dialog's cancel action cancels the request job started just above.
    uiState.value = DialogState.Loading { job.cancel() }
  }

  fun onRefreshPulled() {
    uiState.value = DialogState.Hidden.instance
    viewModelScope.launch(Dispatchers.IO) {
      loadMainPage()
    }
  }

  private suspend fun createCardGame(request: CreateGameQuery) {
    try {
      val path = "create_card_game.php?" + request.toQueryString()
      val url = RetrofitProvider.getBaseUrl() + path
      val response = mainApiService.fetchPageResponse(url)
      // A redirect answer means the game was created.
      if (response.code() == 302) {
        withContext(Dispatchers.Main) {
          uiState.value = DialogState.Idle.instance
          navigateToHome(appNavigator)
        }
      } else {
        // Any status other than 302 is reported as a parse error, even a successful one.
        showError(ParseException.instance)
      }
    } catch (e: CancellationException) {
      throw e
    } catch (e: Exception) {
      // An UnsupportedIOException is dropped with no dialog, so uiState keeps whatever value it
      // had.
      if (e !is UnsupportedIOException) {
        showError(e)
      }
    }
  }

  private suspend fun loadMainPage() {
    try {
      val url = RetrofitProvider.getBaseUrl() + "tavern.php?form=1"
      val document = mainApiService.fetchPage(url).document
      val data = CreateGameFormParser(document).parse()
      withContext(Dispatchers.Main) {
        mainPage.value = data
        uiState.value = DialogState.Idle.instance
      }
    } catch (e: Exception) {
      // Uses postValue because this catch runs on the IO thread.
      uiState.postValue(DialogState.Error(e))
    }
  }

  private fun resetState() {
    uiState.value = DialogState.Idle.instance
  }

  private fun showError(e: Exception) {
    // Dismissing the error dialog returns the screen to Idle.
    val cancel = { resetState() }
    uiState.postValue(DialogState.ErrorWithCancel(e, cancel))
  }
}
