/*
 * Runs the outgoing-mail screen. It fetches the outbox page on the IO dispatcher, stores the
 * resources and menu found on that page, and parses the page into messages. It then merges the
 * messages with stored resources and the current banner ad into the list the UI observes. onResume
 * and onRefreshPulled start loads, and loadOutgoingMails writes both mailsStateFlow and
 * stateLiveData. The combine in observeData rebuilds the list whenever any of its three sources
 * changes, and the click handlers only log an event and navigate.
 */
package app.mail.outgoing

import analytics3.AnalyticsLogger
import app.ads3.HeroesAds
import app.character3.ResourcesRepository
import app.mail.MailsState
import app.mail.MessageParser
import app.mail2.MailPreview
import app.navigation.NavigationActionsKt.navigateToMailDetails
import app.navigation.NavigationActionsKt.navigateToPlayerInfoFragment
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.ui.PlainLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bannerad.BannerAdItemKt.toBannerAdItem
import app.transfer.TransferListBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import navigation.NavigationDispatcher
import adapter.ListItem
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.menu.MenuRepository
import utils.UnsupportedIOException

class OutgoingMailViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val heroesAds: HeroesAds
) : ViewModel() {

    /**
     * Holds the last parsed messages. Whether it is empty decides if onResume shows Loading and if
     * a failed load keeps showing Content.
     */
    private val mailsStateFlow = MutableStateFlow<List<ListItem>>(emptyList())
    val mailsLiveData = PlainLiveData<List<ListItem>>()
    val stateLiveData = PlainLiveData<MailsState>()

    /**
     * Starts collection at construction, so later loads reach mailsLiveData without any extra
     * call.
     */
    init {
        analytics.logScreenView(ANALYTIC_OUTGOING_MAIL)
        observeData()
    }

    private fun observeData() {
        viewModelScope.launch(Dispatchers.IO) {
            combine(
                resourcesRepository.resourcesFlow,
                mailsStateFlow,
                heroesAds.bannerState
            ) { resources, mails, bannerAd ->
                if (mails.isNotEmpty()) {
                    // A null banner state passes null to the builder; otherwise the banner is
                    // converted with this screen's analytics name.
                    TransferListBuilder.build(resources, mails, bannerAd?.let { toBannerAdItem(it, ANALYTIC_OUTGOING_MAIL) })
                } else {
                    // With no messages the list stays empty even when resources or a banner are
                    // present, so a banner never shows alone.
                    emptyList()
                }
            }
                .debounce(10)
                .collect {
                    // debounce(10) keeps only the last of updates arriving within 10 ms of each
                    // other. postValue is needed because collection runs on IO.
                    mailsLiveData.postValue(it)
                }
        }
    }

    /**
     * Called from IO coroutines only; the page-derived resources and menu are saved before the
     * messages are parsed.
     */
    private suspend fun loadOutgoingMails() {
        try {
            val url = RetrofitProvider.getBaseUrl() + "sms.php?box=out"
            val mainPageDoc = mainApiService.fetchPage(url).document
            resourcesRepository.saveResources(mainPageDoc)
            menuRepository.updateMenu(mainPageDoc)
            val mails = MessageParser(mainPageDoc).getLinkedMessages()
            // Switches to Main so both values change together and setValue can be used.
            withContext(Dispatchers.Main) {
                mailsStateFlow.value = mails
                stateLiveData.value = if (mails.isNotEmpty()) MailsState.Content else MailsState.Empty
            }
        } catch (t: Exception) {
            // An UnsupportedIOException while messages are already shown keeps the old list and
            // reports Content. Any other failure, or this one with nothing loaded, clears the list
            // and reports Fatal with the exception.
            if (t is UnsupportedIOException && mailsStateFlow.value.isNotEmpty()) {
                stateLiveData.postValue(MailsState.Content)
            } else {
                mailsStateFlow.value = emptyList()
                stateLiveData.postValue(MailsState.Fatal(t))
            }

        }
    }

    fun onMailPreviewClicked(mailPreview: MailPreview) {
        analytics.logClickEvent(ANALYTIC_OUTGOING_MAIL_CLICK, ANALYTIC_INCOMING_MAIL)
        navigateToMailDetails(appNavigator, mailPreview.id)
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent(ANALYTIC_REMOVE_ADS, ANALYTIC_INCOMING_MAIL)
        navigateToSupportDevelopment(appNavigator, true)
    }

    fun onPlayerInfoClicked(playerId: String) {
        analytics.logClickEvent(ANALYTIC_OUTGOING_MAIL_INFO_CLICK, ANALYTIC_INCOMING_MAIL)
        navigateToPlayerInfoFragment(appNavigator, playerId)
    }

    fun onRefreshPulled() {
        // Refresh always shows Loading, even over an existing list.
        stateLiveData.value = MailsState.Loading
        viewModelScope.launch(Dispatchers.IO) {
            loadOutgoingMails()
        }
    }

    fun onResume() {
        // Loading is shown only when nothing is cached, so returning to the screen reloads quietly
        // over the current list.
        if (mailsStateFlow.value.isEmpty()) {
            stateLiveData.value = MailsState.Loading
        }
        viewModelScope.launch(Dispatchers.IO) {
            loadOutgoingMails()
        }
    }

    companion object {
        private const val ANALYTIC_OUTGOING_MAIL = "screen_outgoing_mails"
        private const val ANALYTIC_OUTGOING_MAIL_CLICK = "click_outgoing_mail"
        private const val ANALYTIC_INCOMING_MAIL = "screen_outgoing_mails"
        private const val ANALYTIC_OUTGOING_MAIL_INFO_CLICK = "click_player_info"
        private const val ANALYTIC_REMOVE_ADS = "event_remove_ads_clicked"
    }
}
