/*
 * Immutable event asking for a bookmark to be opened; it is sent when its row is clicked and holds
 * a non-null MarketBookmark.
 */
package bookmark;

import kotlin.jvm.internal.Intrinsics;

import market.bookmark.MarketBookmark;

public final class OpenRequest {
    private final MarketBookmark item;

    public OpenRequest(MarketBookmark item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    public final MarketBookmark getItem() {
        return this.item;
    }
}
