/*
 * Feeds the incoming-mail list. Each resume or pull fetches sms.php on the IO dispatcher, saves
 * the page's resources and menu, parses the letters, and publishes them in mailsStateFlow together
 * with a MailsState. A collector started in init combines those letters with the stored resources
 * and the banner into mailsLiveData. Clicks on a letter, a player or remove-ads are logged and
 * then turned into navigation.
 */
package maillist

import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import adapter.ListItem
import app.ads3.HeroesAds
import app.character3.ResourcesRepository
import app.mail.MailsState
import app.mail.MessageParser
import app.mail2.MailPreview
import app.menu.MenuRepository
import app.navigation.NavigationActionsKt.navigateToMailDetails
import app.navigation.NavigationActionsKt.navigateToPlayerInfoFragment
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.transfer.TransferListBuilder
import app.ui.PlainLiveData
import bannerad.BannerAdItemKt.toBannerAdItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.NavigationDispatcher
import utils.UnsupportedIOException

/**
 * The incoming mail box (sms.php), the outgoing one's counterpart (OutgoingMailViewModel): the
 * letters after the resources, with the banner; refreshed on resume and on a pull.
 */
class MailListViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val heroesAds: HeroesAds,
) : ViewModel() {

    /**
     * Holds the parsed letters; an empty list means none are shown, and both the combine and
     * onResume rely on that.
     */
    private val mailsStateFlow = MutableStateFlow<List<ListItem>>(emptyList())
    val mailsLiveData = PlainLiveData<List<ListItem>>()
    val stateLiveData = PlainLiveData<MailsState>()

    init {
        analytics.logScreenView(SCREEN_INCOMING_MAIL)
        viewModelScope.launch(Dispatchers.IO) {
            // With no letters the result has no rows at all, not even the resources and the
            // banner.
            combine(resourcesRepository.resourcesFlow, mailsStateFlow, heroesAds.bannerState) { resources, mails, bannerAd ->
                if (mails.isEmpty()) emptyList() else TransferListBuilder.build(resources, mails, bannerAd?.let { toBannerAdItem(it, SCREEN_INCOMING_MAIL) })
            }.collect { mailsLiveData.postValue(it) }
        }
    }

    private suspend fun loadIncomingMails() {
        try {
            val document = mainApiService.fetchPage(RetrofitProvider.getBaseUrl() + "sms.php").document
            resourcesRepository.saveResources(document)
            menuRepository.updateMenu(document)
            val mails = MessageParser(document).getMessages()
            withContext(Dispatchers.Main) {
                // Set on the main thread together with the state, so the letters and the state
                // change in the same step.
                mailsStateFlow.value = mails
                stateLiveData.value = if (mails.isNotEmpty()) MailsState.Content else MailsState.Empty
            }
        } catch (t: Exception) {
            // An UnsupportedIOException while letters are already shown keeps them and reports
            // Content; any other error, or this one on an empty box, clears the letters and
            // reports Fatal.
            if (t is UnsupportedIOException && mailsStateFlow.value.isNotEmpty()) {
                stateLiveData.postValue(MailsState.Content)
            } else {
                mailsStateFlow.value = emptyList()
                stateLiveData.postValue(MailsState.Fatal(t))
            }
        }
    }

    fun onMailPreviewClicked(mailPreview: MailPreview) {
        analytics.logClickEvent("click_incoming_mail", SCREEN_INCOMING_MAIL)
        navigateToMailDetails(appNavigator, mailPreview.id)
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent("event_remove_ads_clicked", SCREEN_INCOMING_MAIL)
        navigateToSupportDevelopment(appNavigator, true)
    }

    fun onPlayerInfoClicked(playerId: String) {
        analytics.logClickEvent("click_player_info", SCREEN_INCOMING_MAIL)
        navigateToPlayerInfoFragment(appNavigator, playerId)
    }

    fun onRefreshPulled() {
        // A pull always shows Loading, even over letters that are already shown.
        stateLiveData.value = MailsState.Loading
        viewModelScope.launch(Dispatchers.IO) { loadIncomingMails() }
    }

    fun onResume() {
        // On resume, Loading shows only for an empty box; otherwise the shown letters stay until
        // the fetch replaces them.
        if (mailsStateFlow.value.isEmpty()) stateLiveData.value = MailsState.Loading
        viewModelScope.launch(Dispatchers.IO) { loadIncomingMails() }
    }

    private companion object {
        const val SCREEN_INCOMING_MAIL = "screen_incoming_mails"
    }
}
