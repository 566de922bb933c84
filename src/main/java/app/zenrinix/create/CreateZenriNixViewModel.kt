/*
 * Drives a screen for creating a group battle. On start and on refresh it fetches a form page,
 * parses it into mainPage, and on submit it sends the chosen parameters and navigates to the start
 * screen when the server redirects. Network calls run on the IO dispatcher, while mainPage and
 * uiState are changed on the main thread, either directly or through postValue. uiState goes to
 * Idle on success and to an error state on failure.
 */
package app.zenrinix.create

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsLogger
import app.dialogs.DialogState
import navigation.NavigationDispatcher
import app.navigation.NavigationActionsKt.navigateToStart
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.ui.PlainLiveData
import app.norlabex.CreateNorlabexParams
import app.norlabex.NorlabexFormData
import app.norlabex.NorlabexFormParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ParseException
import utils.UnsupportedIOException

class CreateZenriNixViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService
) : ViewModel() {

    val mainPage = PlainLiveData<NorlabexFormData>()
    val uiState = PlainLiveData<DialogState>()

    init {
        analytics.logScreenView(SCREEN_NAME)
        uiState.value = DialogState.Hidden.instance
        viewModelScope.launch(Dispatchers.IO) {
            loadMainPage()
        }
    }

    private suspend fun createGroupBattle(request: CreateNorlabexParams) {
        try {
            val response = mainApiService.fetchPageResponse(
                RetrofitProvider.getBaseUrl() + "create_norlabex.php?" + request.toQueryString()
            )
            // A redirect means the group battle was created
            if (response.code() == 302) {
                withContext(Dispatchers.Main) {
                    uiState.value = DialogState.Idle.instance
                    navigateToStart(appNavigator)
                }
            } else {
                // Any status other than 302, including 200, is reported as a ParseException error
                // with a cancel option.
                showError(ParseException.instance)
            }
        } catch (e: Exception) {
            // Cancellation from the Loading dialog is rethrown, so the coroutine ends without
            // showing an error.
            if (e is CancellationException) throw e
            // An UnsupportedIOException produces no new dialog state.
            if (e !is UnsupportedIOException) {
                showError(e)
            }
        }
    }

    private suspend fun loadMainPage() {
        try {
            val response = mainApiService.fetchPage(
                RetrofitProvider.getBaseUrl() + "group_wars.php?form=1"
            )
            val formData = NorlabexFormParser(response.document).parse()
            withContext(Dispatchers.Main) {
                mainPage.value = formData
                uiState.value = DialogState.Idle.instance
            }
        } catch (e: Exception) {
            // postValue is needed because this catch runs on the IO thread.
            uiState.postValue(DialogState.Error(e))
        }
    }

    private fun showLoading() {
        uiState.value = DialogState.Idle.instance
    }

    private fun showError(e: Exception) {
        // The dialog's cancel action runs showLoading, which sets uiState to Idle.
        uiState.postValue(DialogState.ErrorWithCancel(e, ::showLoading))
    }

    fun onCreateGroupBattleClicked(request: CreateNorlabexParams) {
        analytics.logClickEvent("click_create_group_battle_apply", SCREEN_NAME)
        val applyJob = viewModelScope.launch(Dispatchers.IO) {
            createGroupBattle(request)
        }
        // The Loading dialog's cancel action cancels applyJob, which createGroupBattle sees as a
        // CancellationException.
        uiState.value = DialogState.Loading { applyJob.cancel() }
    }

    fun onRefreshPulled() {
        uiState.value = DialogState.Hidden.instance
        viewModelScope.launch(Dispatchers.IO) {
            loadMainPage()
        }
    }

    companion object {
        private const val SCREEN_NAME = "screen_create_group_battles"
    }

}
