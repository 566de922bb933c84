/*
 * Immutable event asking for a bookmark to be deleted; it is sent from the row's delete icon and
 * holds a non-null MarketBookmark.
 */
package bookmark;

import kotlin.jvm.internal.Intrinsics;

import market.bookmark.MarketBookmark;

public final class DeleteRequest {
    private final MarketBookmark item;

    public DeleteRequest(MarketBookmark item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    public final MarketBookmark getItem() {
        return this.item;
    }
}
