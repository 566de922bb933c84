/*
 * Drives the market screen. Each change of category, sort, durability or bookmark sets pageUrl and
 * calls load. load fetches the page on the IO dispatcher, saves resources and menu from it, parses
 * the category panel, sort options and lots, and publishes them on the main thread. The lots go
 * into lotsFlow, which init combines with the stored resources and the banner into lots. The panel
 * is kept in menu and flattened by updateDisplayItems, which opens the headers whose ids are in
 * expanded; bookmark calls store or delete the current pageUrl through BookmarkDao.
 */
package lot

import adapter.ListItem
import analytics3.AnalyticsLogger
import androidx.lifecycle.viewModelScope
import app.ads3.HeroesAds
import app.auction.AuctionPageParser
import app.auction.AuctionUrlBuilder
import app.auction.LotsViewModel
import app.character3.ResourcesRepository
import app.game.GameData
import app.menu.MenuRepository
import app.network.HeroesApiService
import app.resources.HeaderClick
import app.resources.ResourcesHeaderClick
import app.transfer.TransferListBuilder
import app.ui.PlainLiveData
import app.ui.SingleUseValue
import artifact.ExpandClick
import bannerad.BannerAdItemKt.toBannerAdItem
import dratevel.ArtifactSelected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import market.bookmark.BookmarkDao
import market.bookmark.MarketBookmark
import navigation.NavigationDispatcher
import navigation2.NavigationItemHolder

/**
 * The market's lot list. Its page is auction.php with the query that the category panel and the
 * sort panel build (AuctionUrlBuilder); the page gives the lots, the category panel and the sort
 * options. The page shown can be kept as a bookmark. MarketFragment reads it; the first commit has
 * no class for it, so it is written from those reads, on LotsViewModel as SolvaVoViewModel is.
 */
class MarketViewModel(
    private val analytics: AnalyticsLogger,
    appNavigator: NavigationDispatcher,
    private val mainApiService: HeroesApiService,
    private val resourcesRepository: ResourcesRepository,
    private val menuRepository: MenuRepository,
    private val bookmarkDao: BookmarkDao,
    private val heroesAds: HeroesAds,
) : LotsViewModel(analytics, appNavigator, mainApiService) {

    override val lotSource: String get() = SCREEN_MARKET

    /**
     * Load state: Loading while a page is read, then Idle when it has lots or Done when it has
     * none; failures and cancellable jobs also go here.
     */
    val events = PlainLiveData<LotActionState>()
    val lots = PlainLiveData<List<ListItem>>()
    val displayItems = PlainLiveData<List<ListItem>>()
    val lotsPage = PlainLiveData<SortState>()
    val title = PlainLiveData("")
    val durabilityFilter = PlainLiveData<String?>()
    val hasItems = PlainLiveData(false)
    val loaded = PlainLiveData(false)
    val navigationExpanded = PlainLiveData(false)
    val sortExpanded = PlainLiveData(false)
    /**
     * Both start false; from the first load on, setBookmarked writes them together as opposites.
     */
    val bookmarked = PlainLiveData(false)
    val notBookmarked = PlainLiveData(false)

    /**
     * Null until the first page arrives; the combine turns null into an empty list instead of
     * building rows around no lots.
     */
    private val lotsFlow = MutableStateFlow<List<ListItem>?>(null)
    private var menu: GameData? = null
    /**
     * Ids of the panel headers the user has opened; they stay open across page loads because
     * updateDisplayItems reads this set again on each load.
     */
    private val expanded = mutableSetOf<String>()
    private var category = ""
    private var type: String? = null
    private var artType: String? = null
    private var showDirectSales: String? = null
    private var showAuctions: String? = null
    private var durability: String? = null
    private var sort = "0"
    /**
     * Built once from the defaults above, so the first load reads the page with no category, type
     * or filter and sort "0".
     */
    private var pageUrl = AuctionUrlBuilder.INSTANCE.buildUrl(category, null, null, null, null, null, sort)

    init {
        analytics.logScreenView(SCREEN_MARKET)
        viewModelScope.launch(Dispatchers.IO) {
            // combine emits whenever any of the three flows changes, so new resources or a new
            // banner rebuild the list without a reload; postValue hands each result over from the
            // IO thread.
            combine(resourcesRepository.resourcesFlow, lotsFlow, heroesAds.bannerState) { resources, list, banner ->
                if (list == null) emptyList() else TransferListBuilder.build(resources, list, banner?.let { toBannerAdItem(it, SCREEN_MARKET) })
            }.collect { lots.postValue(it) }
        }
        load()
    }

    /** The page being read; a new page's read replaces it, so an older page never lands last. */
    private var loadJob: Job? = null

    private fun load() {
        events.value = LotActionState.Loading.INSTANCE
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val document = mainApiService.fetchPage(pageUrl).document
                resourcesRepository.saveResources(document)
                menuRepository.updateMenu(document)
                val parser = AuctionPageParser(document)
                val gameData = parser.parseLeftMenu()
                val sortState = parser.parseSortOptions()
                // When the parser reports no listings, parseListings is not called and the lot
                // list is empty.
                val listings = if (parser.hasNoListings()) emptyList() else parser.parseListings()
                // The bookmark state is read off the main thread, for the exact URL just fetched.
                val isBookmarked = bookmarkDao.findByUrl(pageUrl) != null
                // All state is published in one main-thread block, so observers never see the
                // panel of one page together with the sort options of another.
                withContext(Dispatchers.Main) {
                    menu = gameData
                    updateDisplayItems()
                    lotsPage.value = sortState
                    durabilityFilter.value = durability
                    hasItems.value = true
                    loaded.value = true
                    setBookmarked(isBookmarked)
                    // Setting lotsFlow triggers the combine collector, which then posts the built
                    // list to lots.
                    lotsFlow.value = listings
                    events.value = if (listings.isEmpty()) LotActionState.Done.INSTANCE else LotActionState.Idle.INSTANCE
                }
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any other error, from the network or from parsing, is posted as Failure;
                // lotsFlow keeps the previous lots.
                events.postValue(LotActionState.Failure(e))
            }
        }
    }

    /** Picks a category (and type) of the panel: the query starts anew with the sort kept. */
    private fun open(name: String, newCategory: String, newType: String?, newArtType: String?) {
        title.value = name
        // type and artType are replaced, while showDirectSales, showAuctions, durability and sort
        // carry over into the new URL; the panel closes before the load starts.
        category = newCategory
        type = newType
        artType = newArtType
        navigationExpanded.value = false
        rebuildUrlAndLoad()
    }

    private fun rebuildUrlAndLoad() {
        pageUrl = AuctionUrlBuilder.INSTANCE.buildUrl(category, type, artType, showDirectSales, showAuctions, durability, sort)
        load()
    }

    private fun updateDisplayItems() {
        val gameData = menu ?: return
        // The header is rebuilt with the same name, quantity, category and children, and its
        // expanded flag is taken from expanded.
        val resources = gameData.resources.let { it.copy(it.name, it.quantity, it.categoryValue, it.resources, it.id in expanded, it.id) }
        displayItems.value = buildList {
            add(resources)
            // Example: with the resources header's id in expanded, the list is that header, then
            // its resources, then each artifact header, each followed by its artifacts only if it
            // is open.
            if (resources.isExpanded) addAll(resources.resources)
            gameData.artifacts.forEach { header ->
                val shown = header.copy(header.name, header.quantity, header.categoryValue, header.artifacts, header.id in expanded, header.id)
                add(shown)
                if (shown.isExpanded) addAll(shown.artifacts)
            }
        }
    }

    private fun toggle(id: String) {
        // remove returns false when the id was absent, so one call opens a closed header and the
        // next call closes it.
        if (!expanded.remove(id)) expanded.add(id)
        updateDisplayItems()
    }

    private fun setBookmarked(isBookmarked: Boolean) {
        bookmarked.value = isBookmarked
        notBookmarked.value = !isBookmarked
    }

    fun onResourcesHeaderToggle(click: ResourcesHeaderClick) = toggle(click.resourcesHeader.id)

    fun onArtifactHeaderToggle(click: ExpandClick) = toggle(click.artifactHeader.id)

    fun onResourceAction(click: HeaderClick) = open(click.header.name, click.header.categoryValue, null, null)

    fun onLotFilterAction(click: NavigationItemHolder) = open(click.item.name, click.item.categoryValue, click.item.resTypeValue, null)

    fun onArtifactAction(click: artifact.HeaderClick) = open(click.header.name, click.header.categoryValue, null, null)

    fun onCategoryAction(click: ArtifactSelected) = open(click.artifact.name, click.artifact.categoryValue, null, click.artifact.artifactValue)

    /** A bookmark picked on the bookmarks tab: its page with its query. */
    fun onLotSelected(selected: SingleUseValue<MarketBookmark>) {
        // consume gives null once the value has been taken, so the same pick opens the page only
        // once.
        val bookmark = selected.consume() ?: return
        title.value = bookmark.name
        category = bookmark.category
        type = bookmark.type
        artType = bookmark.artType
        showDirectSales = bookmark.showDirectSales
        showAuctions = bookmark.showAuctions
        durability = bookmark.durability
        sort = bookmark.sort
        // The stored URL is used as it is, not rebuilt, so the page read is exactly the bookmarked
        // one; the fields above only seed later rebuilds.
        pageUrl = bookmark.url
        load()
    }

    fun addToBookmarks() {
        analytics.logClickEvent("click_add_bookmark", SCREEN_MARKET)
        // The bookmark's image is the first lot's main image when that lot is a MarketLot, and an
        // empty string otherwise.
        val bookmark = MarketBookmark(
            pageUrl, (lotsFlow.value?.firstOrNull() as? app.artifacts.MarketLot)?.mainImageUrl.orEmpty(),
            title.value.orEmpty(), category, type, artType, showDirectSales, showAuctions, durability, sort,
        )
        // The flags switch only after insert has completed.
        viewModelScope.launch {
            bookmarkDao.insert(bookmark)
            setBookmarked(true)
        }
    }

    fun deleteFromBookmarks() {
        viewModelScope.launch {
            // Deletes by the current pageUrl, so it matches a bookmark that was saved from this
            // same URL.
            bookmarkDao.deleteByUrl(pageUrl)
            setBookmarked(false)
        }
    }

    fun onSortToggle() {
        // A null value counts as false, so the first toggle opens the sort panel.
        sortExpanded.value = sortExpanded.value != true
    }

    fun onNavigationToggle() {
        navigationExpanded.value = navigationExpanded.value != true
    }

    fun onSortChanged(formValue: String) {
        sort = formValue
        rebuildUrlAndLoad()
    }

    fun onDurabilityChanged(value: String) {
        durability = value
        rebuildUrlAndLoad()
    }

    fun onRetry() = load()

    override fun refresh() = load()

    override fun onError(e: Exception) {
        // The failure carries a callback that sets events back to Idle when it runs.
        events.postValue(LotActionState.FailureCancellable(e) { events.value = LotActionState.Idle.INSTANCE })
    }

    override fun registerJob(job: () -> Unit) {
        events.value = LotActionState.Cancellable(job)
    }

    private companion object {
        const val SCREEN_MARKET = "screen_market"
    }
}
