/*
 * Builds the character screen's item list and handles its refresh and navigation actions.
 * observeData combines thirteen repository and ad flows into one list, debounces it and writes it
 * to items, with shared preferences deciding which optional blocks appear. onResume and
 * onRefreshPulled first send a loading event, then call updateCharacterScreen. That method
 * refreshes the character and afterwards the map and guild timer data, whose flows feed back into
 * the combined list. events carries screen states to the view, and most click handlers log an
 * analytics event before navigating.
 */
package app.character

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import analytics3.AnalyticsLogger
import app.ads3.AdPointsStore
import app.ads3.HeroesAds
import app.adprogress.AdProgress
import app.cooldown.Cooldown as LgTimer
import app.cooldown.LgRepository
import app.character2.CharacterMainInfo
import app.character3.CharacterRepository
import app.character3.ResourcesRepository
import app.main.map.MapRepository
import app.mercenaries.guild.MgPageParser
import app.mercenaries.guild.MgRepository
import app.mercenaries.guild.PlayerId
import app.privador.MgNoTasks
import app.navigation.NavigationActionsKt.navigateToArmyInfo
import app.navigation.NavigationActionsKt.navigateToFenlaZa
import app.navigation.NavigationActionsKt.navigateToCastle
import app.navigation.NavigationActionsKt.navigateToFacilityFragment
import app.navigation.NavigationActionsKt.navigateToHuntersGuild
import app.navigation.NavigationActionsKt.navigateToInventory
import app.navigation.NavigationActionsKt.navigateToMercenariesGuild
import app.navigation.NavigationActionsKt.navigateToRecruiting
import app.navigation.NavigationActionsKt.navigateToSkills
import app.navigation.NavigationActionsKt.navigateToSupportDevelopment
import app.navigation.NavigationActionsKt.navigateToTransferLog
import app.network.HeroesApiService
import app.network.RetrofitProvider
import app.resources3.ResourcesItem as Resources
import app.transfer.TransferLog
import app.ui.PlainLiveData
import app.decoration.RoundedDecoration
import adapter.ListItem
import app.mail.MailComparator
import adapters.HgRepository
import adapters.RecordId
import army.Army
import bannerad.BannerAdPair
import bannerad.BannerAdItemKt.toBannerAdItem
import blockheader.BlockHeader
import game.faction.FactionSet as FactionSkills
import game.stats.Characteristics
import game.stats.PageLink
import guild.GuildMasteries as GuildSkills
import mastery.addFactionSkills
import mastery.addGuildSkills
import menu.MenuItem as MenuItem2
import navigation.NavigationDispatcher
import news.NewsList
import app.guild.GuildState.Hunters
import app.guild.GuildState.Laborers
import app.guild.GuildState.Mercenaries
import com.nordenor.`as`.heroeswm.R
import character.CharacterEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch

/**
 * Every dependency is passed in through the constructor. Coroutines started here run in
 * viewModelScope, so they end when the ViewModel is cleared.
 */
class CharacterViewModel(
    private val analytics: AnalyticsLogger,
    private val appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val characterRepository: CharacterRepository,
    private val mapRepository: MapRepository,
    private val lgRepository: LgRepository,
    private val hgRepository: HgRepository,
    private val mgRepository: MgRepository,
    private val fullscreenAdPoints: AdPointsStore,
    private val heroesAds: HeroesAds,
    private val sharedPreferences: SharedPreferences,
) : ViewModel() {

    /**
     * Pairs the latest username with the character-updated flag. The flow is collected only while
     * the LiveData has observers.
     */
    val toolbarSetup = combine(
        characterRepository.observeUsername(),
        characterRepository.observeCharacterUpdated(),
    ) { kingdom, isUpdated -> kingdom to isUpdated }.asLiveData()

    /**
     * Starts at Initial, so an observer receives a state before any load has run.
     */
    val events = PlainLiveData<CharacterEvent>(CharacterEvent.Initial)
    /**
     * Stays null until the combined flow in observeData delivers its first list.
     */
    val items = PlainLiveData<List<ListItem>?>()

    init {
        analytics.logScreenView("screen_character")
        // Collection starts at construction, so the list fills from cached repository data without
        // waiting for onResume.
        observeData()
    }

    /**
     * Any exception from the map request is swallowed. A failed fetch leaves the flows it would
     * update unchanged and never reaches updateCharacterScreen's error handling.
     */
    private suspend fun getAndUpdateHg() {
        try {
            mapRepository.getMapWithSideEffects(RetrofitProvider.getBaseUrl() + "map.php?st=mn")
        }catch (e: Exception){
            // do nothing
        }
    }
    private suspend fun getAndUpdateMg() {
        try {
            val response = mainApiService.fetchPage(RetrofitProvider.getBaseUrl() + "mercenary_guild.php")
            val mgPage = MgPageParser(response.document).parse()
            // Only an MgNoTasks page carries a ready time. Every other parsed page stores 0 as the
            // timer.
            if (mgPage is MgNoTasks) {
                mgRepository.onNewMgTimer(mgPage.readyAbsoluteTimeMills)
            } else {
                mgRepository.onNewMgTimer(0)
            }
        } catch (e: Exception) {
                // do nothing
        }
    }

    private fun observeData() {
        viewModelScope.launch(Dispatchers.Main) {
            // The array form of combine emits only after all thirteen flows have emitted at least
            // once. After that, it re-runs the lambda whenever any one of them emits.
            combine(
            resourcesRepository.resourcesFlow,
            characterRepository.observeCharacterMainInfo(),
            characterRepository.observeCharacteristics(),
            characterRepository.observeArmy(),
            lgRepository.observeTimer(),
            hgRepository.observeHuntTimer(),
            mgRepository.observeTimer(),
            characterRepository.observeFactionSkills(),
            characterRepository.observeGuildSkills(),
            heroesAds.bannerState,
            fullscreenAdPoints.pointsFlow,
            characterRepository.characterState,
            characterRepository.characterInfoState,
        ) { generalStats ->
            val itemsList = ArrayList<ListItem>()

            // Each index matches the position of its flow in the argument list above. Reordering
            // those arguments without changing these indices makes a plain as cast throw
            // ClassCastException.
            val resources = generalStats[0] as Resources
            val characterMainInfo = generalStats[1] as CharacterMainInfo
            val characteristics = generalStats[2] as Characteristics
            val army = generalStats[3] as Army
            val lgTimer = generalStats[4] as LgTimer
            // These use as?, so a null emission, or a value of another type, becomes null and its
            // block is left out instead of throwing.
            val recordId = generalStats[5] as? RecordId
            val playerId = generalStats[6] as? PlayerId
            val factionSkills = generalStats[7] as FactionSkills
            val guildSkills = generalStats[8] as GuildSkills
            val bannerAd = generalStats[9] as? BannerAdPair
            val adPoints = generalStats[10] as AdProgress
            val news = generalStats[11] as? NewsList
            val lastTransfer = generalStats[12] as? TransferLog

            // Fixed order: resources, optional timer block, character info, characteristics, army,
            // optional banner ad and ad points, faction skills, guild skills, shortcuts, optional
            // news, then a closing MailComparator.
            itemsList.add(resources)
            addTimerItems(itemsList, characterMainInfo, lgTimer, recordId, playerId)
            itemsList.add(MailComparator())
            itemsList.add(RoundedDecoration("rounded_decoration", true, 12))
            itemsList.add(characterMainInfo)
            itemsList.add(characteristics)
            itemsList.add(army)
            bannerAd?.also { itemsList.add(toBannerAdItem(it, "screen_character")) }
            addAdPointsItem(itemsList, adPoints)
            addFactionSkills(itemsList, factionSkills)
            addGuildSkills(itemsList, guildSkills)
            addShortcutItems(itemsList, lastTransfer)
            addNewsItems(itemsList, news)
            itemsList.add(MailComparator())
            itemsList
        }.debounce(10).collect {
            items.value = it
        }
        }
        
    }

    private fun showLoaded() {
        // Used as the retry action of ShowError. It posts instead of setting, so it can be called
        // from any thread.
        events.postValue(CharacterEvent.Loaded)
    }
    private fun showError(e: Exception) {
        // Retrying only posts Loaded.
        events.value = CharacterEvent.ShowError(e, retryAction = { showLoaded() })
    }
    /**
     * Loaded is sent right after the character refresh succeeds, so the screen does not wait for
     * the map and MG requests. Both of those swallow their own errors. Only a failure in the
     * character calls reaches the catch block.
     */
    private suspend fun updateCharacterScreen() {
        try {
            characterRepository.getAndUpdateCharacterWithSideEffects()
            events.value = CharacterEvent.Loaded
            getAndUpdateHg()
            val characterMainInfoUnwrapped = characterRepository.getCharacterMainInfo()
            // The MG page is fetched only for high-mastery characters, which matches the condition
            // addTimerItems uses to show the MG timer.
            if (characterMainInfoUnwrapped != null && characterMainInfoUnwrapped.isHighMastery) {
                getAndUpdateMg()
            }
        } catch (e: Exception) {
            // If character data was loaded earlier, a failed refresh still shows Loaded with the
            // existing data. Only a first load that fails sends Error.
            val isCharacterHasBeenUpdated = characterRepository.characterHasBeenUpdated()
            if (isCharacterHasBeenUpdated) {
                events.value = CharacterEvent.Loaded
            } else {
                events.value = CharacterEvent.Error(e)
            }
        }
    }


    private fun addAdPointsItem(list: ArrayList<ListItem>, adPoints: AdProgress) {
        // Off unless the preference has been set to true.
        val showAdPoints = sharedPreferences.getBoolean("key_show_ad_points", false)
        if (showAdPoints) {
            list.add(adPoints)
        }
    }

    /**
     * Example: LG and HG shown, MG preference on but isHighMastery false. The list gets
     * MailComparator, an opening decoration, Laborers, Hunters and a closing decoration.
     */
    private fun addTimerItems(list: ArrayList<ListItem>, characterMainInfo: CharacterMainInfo, lgTimer: LgTimer?, huntTimer: RecordId?, mgTimer: PlayerId?) {
        val showLgTimer = sharedPreferences.getBoolean("KEY_SHOW_CHARACTER_LG", true)
        val showAlnoFen = sharedPreferences.getBoolean("KEY_SHOW_CHARACTER_HG", true)
        val showMgTimer = sharedPreferences.getBoolean("KEY_SHOW_CHARACTER_MG", true)
            && characterMainInfo.isHighMastery
        // When all three timers are hidden, nothing is added, not even the decorations.
        if (showLgTimer || showAlnoFen || showMgTimer) {
            list.add(MailComparator())
            list.add(RoundedDecoration("rounded_decoration", true, 8))
            if (showLgTimer) {
                // A missing timer is passed on as 0.
                list.add(Laborers(lgTimer?.readyAbsoluteTimeMillis ?: 0))
            }
            if (showAlnoFen) {
                list.add(Hunters(huntTimer?.id ?: 0))
            }
            if (showMgTimer) {
                list.add(Mercenaries(mgTimer?.value ?: 0))
            }
            list.add(RoundedDecoration("rounded_decoration", false, 8))
        }
    }

    private fun addNewsItems(list: ArrayList<ListItem>, news: NewsList?) {
        // Adds nothing when news is null, or when its items list is null or empty.
        if (news?.items?.isNotEmpty() == true) {
            list.add(MailComparator())
            list.add(BlockHeader(R.string.text_news, "header_news"))
            // Only the first five news items are shown. With eight items, items six to eight are
            // dropped.
            list.addAll(news.items.take(5))
            list.add(RoundedDecoration("rounded_decoration", false, 12))
        }
    }

    /**
     * Always added, whatever the preferences. The five menu entries keep this order, and the last
     * transfer, when present, follows Skills.
     */
    private fun addShortcutItems(list: ArrayList<ListItem>, lastTransfer: TransferLog?) {
        list.add(MailComparator())
        list.add(RoundedDecoration("rounded_decoration", true, 8))
        list.add(MenuItem2.INVENTORY)
        list.add(MenuItem2.ARTIFACT_SHOP)
        list.add(MenuItem2.RECRUITING)
        list.add(MenuItem2.CASTLE)
        list.add(MenuItem2.SKILLS)
        lastTransfer?.also { list.add(it) }
        list.add(RoundedDecoration("rounded_decoration", false, 8))
    }

    fun onHuntersClicked() {
        analytics.logClickEvent("click_open_hunters", "screen_character")
        navigateToHuntersGuild(appNavigator)
    }

    fun onMercenariesClicked() {
        analytics.logClickEvent("click_open_mercenaries", "screen_character")
        navigateToMercenariesGuild(appNavigator)
    }

    fun onLaborersClicked() {
        analytics.logClickEvent("click_open_laborers", "screen_character")
        navigateToFacilityFragment(appNavigator)
    }

    /**
     * The request runs in a new coroutine. Success sends Loaded and failure goes through
     * showError, whose retry only posts Loaded.
     */
    fun onActionDistributeCharacteristic(action: PageLink) {
        analytics.logClickEvent("click_characteristics_distribution", "screen_character")
        val job = viewModelScope.launch(Dispatchers.Main) {
            characterRepository.loadCharacterAction(
                path = action.url,
                onSuccess = { events.setValue(CharacterEvent.Loaded) },
                onError = { e -> showError(e) }
            )
        }
        // The view receives a callback that cancels the running request.
        events.postValue(CharacterEvent.CancelJob { job.cancel() })
    }

    fun onRemoveAdsClicked() {
        analytics.logClickEvent("event_remove_ads_clicked", "screen_character")
        navigateToSupportDevelopment(appNavigator, true)
    }

    fun onFenlaZaClicked() {
        analytics.logClickEvent("click_artifact_shop_character", "screen_character")
        navigateToFenlaZa(appNavigator)
    }

    fun onCastleClicked() {
        analytics.logClickEvent("click_open_castle", "screen_character")
        navigateToCastle(appNavigator)
    }

    fun onInventoryClicked() {
        analytics.logClickEvent("click_inventory_character", "screen_character")
        navigateToInventory(appNavigator)
    }

    fun onRecruitingClicked() {
        analytics.logClickEvent("click_recruiting_character", "screen_character")
        navigateToRecruiting(appNavigator)
    }

    fun onRefreshPulled() {
        viewModelScope.launch(Dispatchers.Main) {
            // A pull to refresh on an already loaded character sends Refreshing, not the Loaded
            // that onResume sends.
            val isCharacterHasBeenUpdated = characterRepository.characterHasBeenUpdated()
            if (isCharacterHasBeenUpdated) {
                events.setValue(CharacterEvent.Refreshing)
            } else {
                events.setValue(CharacterEvent.FirstLoading)
            }
            updateCharacterScreen()
        }

    }

    fun onResume() {
        viewModelScope.launch(Dispatchers.Main) {
            // On resume, Loaded is shown only when character data already exists. Otherwise
            // FirstLoading is sent before the refresh.
            val isCharacterHasBeenUpdated = characterRepository.characterHasBeenUpdated()
            if (isCharacterHasBeenUpdated) {
                events.setValue(CharacterEvent.Loaded)
            } else {
                events.setValue(CharacterEvent.FirstLoading)
            }
            updateCharacterScreen()
        }
    }

    fun onSkillsClicked() {
        analytics.logClickEvent("click_skills_character", "screen_character")
        navigateToSkills(appNavigator)
    }

    /**
     * Unlike the other click handlers, this one logs no analytics event.
     */
    fun onArmyInfoClicked(armyInfoUrl: String) {
        navigateToArmyInfo(appNavigator, armyInfoUrl)
    }

    fun onTransferLogClicked(transferLog: TransferLog) {
        analytics.logClickEvent("click_transfer_log", "screen_character")
        // The log entry's player id and username are passed as navigation arguments.
        navigateToTransferLog(appNavigator, transferLog.playerId, transferLog.playerUsername)
    }

}
