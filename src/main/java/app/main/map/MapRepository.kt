/*
 * MapRepository loads the map page with the saved items tab added as the st query parameter and
 * parses it with HtmlPageParser. It then passes the resources, the menu and the hunt readiness to
 * other repositories, and returns the parsed sections as a DialogContent. Action requests go
 * through loadAction, which counts only a 302 response as success and reports other outcomes
 * through the callbacks. The tab is read from SharedPreferences on every access, so saveMapTab
 * affects the next map fetch.
 */
package app.main.map

import adapters.HgRepository
import android.annotation.SuppressLint
import android.content.SharedPreferences
import androidx.core.content.edit
import analytics3.AnalyticsLogger
import app.character3.ResourcesRepository
import app.jalvitia.TabSelection
import app.menu.MenuRepository
import app.model.RadioChoiceItem
import app.network.HeroesApiService
import app.network.RetrofitProvider
import hunt.item.HuntAskForHelp
import utils.ParseException
import utils.UnsupportedIOException

class MapRepository(
    private val analytics: AnalyticsLogger,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val hgRepository: HgRepository,
    private val sharedPreferences: SharedPreferences,
) {

    /**
     * Falls back to "mn" when no tab has been saved, and is read again from preferences each time
     * it is accessed.
     */
    private val mapItemsTab: String?
        get() = sharedPreferences.getString(KEY_MAP_ITEMS_TAB, "mn")

    suspend fun getMapWithSideEffects(url: String): DialogContent {
        // Chooses the separator by whether url already has a query, so "map.php" becomes
        // "map.php?st=mn" and "map.php?a=1" becomes "map.php?a=1&st=mn".
        val mapWithoutTab = if (url.contains("?")) {
            "${url}&st=${mapItemsTab}"
        } else {
            "${url}?st=${mapItemsTab}"
        }
        val document = mainApiService.fetchPage(mapWithoutTab).document
        val parser = HtmlPageParser(document)
        val huntInfoList = parser.parseHunts()
        resourcesRepository.saveResources(document)
        menuRepository.updateMenu(document)
        // Hunt readiness is only updated when hunts were parsed, so an empty list leaves the
        // earlier state unchanged.
        if (huntInfoList.isNotEmpty()) {
            hgRepository.updateHuntReadiness(huntInfoList)
        }

        return DialogContent(
            parser.getHeaderText(),
            parser.parseNextHuntText(),
            parser.parseMercenaryTask(),
            parser.parseThievesGuildBlock(),
            parser.parseThievesAmbush(),
            parser.parseHalloweenEvent(),
            huntInfoList,
            mapItemsTab,
            parser.parseListEntries(),
        )
    }

    suspend fun loadAction(
        action: String,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            val response = mainApiService.fetchPageResponse(RetrofitProvider.getBaseUrl() + action)
            // A 302 redirect means the action was accepted
            if (response.code() != 302) {
                // Any other code, including 200, is thrown so that the catch below routes it to
                // onError.
                throw ParseException
            }
            onSuccess()
        } catch (e: Exception) {
            // UnsupportedIOException is treated as success, while every other exception,
            // ParseException included, is passed to onError.
            if (e is UnsupportedIOException) {
                onSuccess()
            } else {
                onError(e)
            }
        }
    }

    suspend fun loadMapPage(
        huntAction: HuntAskForHelp,
        huntLocation: RadioChoiceItem?,
        onSuccess: () -> Unit,
        onError: (Exception) -> Unit
    ) {
        // Builds a URL such as "map.php?action=X&fr=Y", and the fr part is left out when
        // huntLocation is null.
        val url = StringBuilder().apply {
            append("map.php?")
            append("action=" + huntAction.action)
            if (huntLocation != null) {
                append("&fr=" + huntLocation.formValue)
            }
        }.toString()
        loadAction(url, onSuccess, onError)
    }

    @SuppressLint("ApplySharedPref")
    fun saveMapTab(actionMapTabPicked: TabSelection) {
        analytics.logClickEvent("click_map_tab_switched", "context_map_repository")
        // With commit = true the write is synchronous, so the new tab is stored before the next
        // map fetch reads it.
        sharedPreferences.edit(commit = true) {
            putString(KEY_MAP_ITEMS_TAB, actionMapTabPicked.tab.path)
        }
    }

    companion object {
        private const val KEY_MAP_ITEMS_TAB = "KEY_MAP_ITEMS_TAB"
    }

}
