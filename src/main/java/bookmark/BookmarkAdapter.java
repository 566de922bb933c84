/*
 * Adapter for the bookmark list; it passes two delegates, a misc delegate and BookmarkDelegate,
 * together with the click listener to BaseItemList.
 */
package bookmark;

import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;

import kotlin.jvm.internal.Intrinsics;

import app.misc.MiscDelegate;

public final class BookmarkAdapter extends BaseItemList {
    public BookmarkAdapter(ItemListener listener) {
        super(new ItemDelegate[]{MiscDelegate.INSTANCE, BookmarkDelegate.INSTANCE}, listener, null, 4, null);
        Intrinsics.checkNotNullParameter(listener, "listener");
    }
}
