/*
 * Declares coroutine-based storage for MarketBookmark rows keyed by url: insert, lookup and delete
 * suspend, while observeAll returns a Flow of the full list.
 */
package market.bookmark;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

public interface BookmarkDao {

    Object insert(MarketBookmark marketBookmark, Continuation<? super Unit> continuation);

    Object findByUrl(String str, Continuation<? super MarketBookmark> continuation);

    Flow<List<MarketBookmark>> observeAll();

    Object deleteByUrl(String str, Continuation<? super Unit> continuation);
}
