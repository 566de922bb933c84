/*
 * Fetches the character's home page, follows the news-skip link until none is left, and parses the
 * result. Each parsed part is stored in its own DAO under the current username, and the latest
 * news and transfer log are pushed into two state flows. getAndUpdateCharacterWithSideEffects
 * drives this and also saves resources, menu and lg info from the same page. The observe methods
 * read the stored rows back as de-duplicated, mapped flows. loadCharacterAction runs an action URL
 * and refreshes the character only when the server answers with a 302.
 */
package app.character3

import analytics3.AnalyticsLogger
import android.content.SharedPreferences
import app.army.ArmyDao
import app.character.db.CharacterDao
import app.character2.CharacterMainInfo
import app.characteristics.CharacteristicsDao
import app.cooldown.LgRepository
import app.faction.db.SkillsDao
import app.menu.MenuRepository
import app.network.HeroesApiService
import app.network.RedirectException
import app.network.RetrofitProvider
import app.transfer.TransferLog
import app.username.UsernameDao
import army.Army
import welrivo.WelriVoUpdated
import welrivo.WelriVoUpdatedDao
import data.guildskills.GuildSkillsDao
import game.faction.FactionSet
import game.stats.Characteristics
import guild.GuildMasteries
import java.net.HttpURLConnection
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import news.NewsList
import org.jsoup.nodes.Document
import app.character3.ResourcesRepository
import utils.ActionFailedException
import utils.ParseException

class CharacterRepository(
    private val analytics: AnalyticsLogger,
    private val sharedPreferences: SharedPreferences,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val lgRepository: LgRepository,
    private val usernameDao: UsernameDao,
    private val characterUpdatedDao: WelriVoUpdatedDao,
    private val characterMainInfoDao: CharacterDao,
    private val characteristicsDao: CharacteristicsDao,
    private val armyDao: ArmyDao,
    private val factionSkillsDao: SkillsDao,
    private val guildSkillsDao: GuildSkillsDao,
) {

    /**
     * The key is read again on every call, so a change applies to later calls, but a flow that is
     * already built keeps the key it was built with.
     */
    private fun getUsername(): String = sharedPreferences.getString("username", null) ?: ""

    /**
     * Stays null until the first update finishes.
     */
    val characterState = MutableStateFlow<NewsList?>(null)
    val characterInfoState = MutableStateFlow<TransferLog?>(null)

    /**
     * Loads home.php?info and, if that page has a skip link, follows it and loads the page again.
     * The returned page therefore has no skip link, and there is no limit on how many times this
     * repeats.
     */
    @Throws(RedirectException::class)
    private suspend fun getCharacterDocumentSkippingNews(): Document {
        val welriVo = mainApiService.fetchPage(RetrofitProvider.getBaseUrl() + "home.php?info")
        val skipNewsUrl = HomePageParser(welriVo.document).getSkipLink()
        if (skipNewsUrl == null) {
            return welriVo.document
        }
        return skipNewsAndGetCharacterDocument(skipNewsUrl)
    }

    /**
     * Throws RedirectException when the skip response is not on home.php. Otherwise it reloads the
     * info page instead of using the skip response body.
     */
    @Throws(RedirectException::class)
    private suspend fun skipNewsAndGetCharacterDocument(skipNewsUrl: String): Document {
        val response = mainApiService.fetchPageResponse(RetrofitProvider.getBaseUrl() + skipNewsUrl)
        if (!RetrofitProvider.isOnPage(response, "home.php")) {
            throw RedirectException
        }
        return getCharacterDocumentSkippingNews()
    }

    /**
     * Parsing happens between the inserts, so a ParseException partway through keeps the rows
     * already written. The timestamp row is written second, so characterHasBeenUpdated can return
     * true even after a later parse fails.
     */
    @Throws(ParseException::class)
    private suspend fun updateCharacterDb(usernameText: TextValue, parser: HomePageParser) {
        usernameDao.insert(ModelMappingKt.toUsernameEntity(usernameText, getUsername()))
        characterUpdatedDao.insert(WelriVoUpdated(getUsername(), System.currentTimeMillis()))
        characterMainInfoDao.insert(ModelMappingKt.toAccountRecord(parser.parsePersonalInfo(), getUsername()))
        characteristicsDao.insert(ModelMappingKt.toHeroDto(parser.parseStats(), getUsername()))
        armyDao.insert(ModelMappingKt.toArmyEntity(parser.parseSquads(), getUsername()))
        factionSkillsDao.insert(ModelMappingKt.toInventoryDto(parser.parseFactions(), getUsername()))
        guildSkillsDao.insert(ModelMappingKt.toProfileRecord(parser.parseGuilds(), getUsername()))

        // The flows are set only after every insert has succeeded.
        characterState.value = parser.parseNews()
        characterInfoState.value = parser.parseUsername()
    }

    /**
     * Returns true once any update has stored a timestamp row for the current username.
     */
    suspend fun characterHasBeenUpdated(): Boolean {
        return characterUpdatedDao.findByUsername(getUsername()) != null
    }

    /**
     * Analytics are logged first. Resources, menu and lg info are saved before the character rows,
     * so a later parse failure leaves them saved.
     */
    @Throws(ParseException::class, RedirectException::class)
    suspend fun getAndUpdateCharacterWithSideEffects() {
        val doc = getCharacterDocumentSkippingNews()
        val parser = HomePageParser(doc)
        val usernameText = parser.parseUsernameText()

        if (!parser.isNewLayout()) {
            analytics.logGeneralEvent("old_character_page_used")
        }
        analytics.logCharacterParsed(usernameText.value)

        resourcesRepository.saveResources(doc)
        menuRepository.updateMenu(doc)
        lgRepository.saveLgInfo(parser)
        updateCharacterDb(usernameText, parser)
    }

    /**
     * mapNotNull drops null rows, so nothing is emitted until a row exists, and a deleted row
     * sends no value.
     */
    fun observeArmy(): Flow<Army> {
        return armyDao.observeArmy(getUsername())
            .distinctUntilChanged()
            .mapNotNull { armyEntity -> armyEntity?.let(ModelMappingKt::toArmy) }
    }

    /**
     * Returns null when no row is stored for the current username.
     */
    suspend fun getCharacterMainInfo(): CharacterMainInfo? {
        val characterDto = characterMainInfoDao.getByUsername(getUsername())
        return if (characterDto == null) null else ModelMappingKt.toCharacterMainInfo(characterDto)
    }

    /**
     * Typed as nullable, but mapNotNull never emits null.
     */
    fun observeCharacterMainInfo(): Flow<CharacterMainInfo?> {
        return characterMainInfoDao.observeByUsername(getUsername())
            .distinctUntilChanged()
            .mapNotNull { characterMainInfoDto -> characterMainInfoDto?.let(ModelMappingKt::toCharacterMainInfo) }
    }

    fun observeCharacteristics(): Flow<Characteristics> {
        return characteristicsDao.observeByUsername(getUsername())
            .distinctUntilChanged()
            .mapNotNull { characteristicDto -> characteristicDto?.let(ModelMappingKt::toCharacteristics) }
    }

    fun observeFactionSkills(): Flow<FactionSet> {
        return factionSkillsDao.observeByUsername(getUsername())
            .distinctUntilChanged()
            .mapNotNull { factionsEntity -> factionsEntity?.let(ModelMappingKt::toFactionSet) }
    }

    fun observeGuildSkills(): Flow<GuildMasteries> {
        return guildSkillsDao.findByUsername(getUsername())
            .distinctUntilChanged()
            .mapNotNull { guildMasteries -> guildMasteries?.let(ModelMappingKt::toGuildMasteries) }
    }

    /**
     * A missing row is emitted as null.
     */
    fun observeCharacterUpdated(): Flow<WelriVoUpdated?> {
        return characterUpdatedDao.observeByUsername(getUsername()).distinctUntilChanged()
    }

    /**
     * Uses map rather than mapNotNull, so a missing row is emitted as null, unlike most of the
     * other observers.
     */
    fun observeUsername(): Flow<TextValue?> {
        return usernameDao.observeByKey(getUsername())
            .distinctUntilChanged()
            .map { usernameTextDto -> usernameTextDto?.let(ModelMappingKt::wrapValue) }
    }

    /**
     * path is appended to the base URL. onSuccess runs only after the refresh has completed.
     */
    suspend fun loadCharacterAction(
        path: String,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit,
    ) {
        try {
            val response = mainApiService.fetchPageResponse(RetrofitProvider.getBaseUrl() + path)
            // A completed action answers with a redirect
            if (response.code() != HttpURLConnection.HTTP_MOVED_TEMP) {
                // Any other status, including 200, reaches onError as ActionFailedException.
                throw ActionFailedException
            }
            getAndUpdateCharacterWithSideEffects()
            onSuccess()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            onError(e)
        }
    }

    companion object
}
