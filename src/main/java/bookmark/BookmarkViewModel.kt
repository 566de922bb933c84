/*
 * Keeps the market bookmarks screen in step with the database. A coroutine started at construction
 * collects bookmarkDao.observeAll() for the view model's lifetime and pushes each emission into
 * items and state. A delete made by selectItem therefore reaches the screen through that same
 * flow, not by editing the list here.
 */
package bookmark

import adapter.ListItem
import analytics3.AnalyticsLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.PlainLiveData
import kotlinx.coroutines.launch
import market.bookmark.BookmarkDao
import market.bookmark.MarketBookmark

/** The market's bookmarked pages (Room): the list, or the empty state (Active) when there are none; a row's delete removes it. */
class BookmarkViewModel(
    private val analytics: AnalyticsLogger,
    private val bookmarkDao: BookmarkDao,
) : ViewModel() {
    val items = PlainLiveData<List<ListItem>>()
    val state = PlainLiveData<Status>()

    init {
        analytics.logScreenView(SCREEN_BOOKMARKS)
        viewModelScope.launch {
            bookmarkDao.observeAll().collect {
                items.value = it
                // An empty list gives Active, the empty state; any other list gives Idle.
                state.value = if (it.isEmpty()) Status.Active.INSTANCE else Status.Idle.INSTANCE
            }
        }
    }

    fun onOpenRequested() = analytics.logClickEvent("click_open_bookmark", SCREEN_BOOKMARKS)

    fun selectItem(item: MarketBookmark) {
        // The bookmark is deleted by its url.
        viewModelScope.launch { bookmarkDao.deleteByUrl(item.url) }
    }

    private companion object {
        const val SCREEN_BOOKMARKS = "screen_market_bookmarks"
    }
}
