/*
 * Shared single delegate for MarketBookmark items. It matches items by type and inflates the
 * market bookmark item layout into a BookmarkViewHolder. To bind, it forwards the bookmark and the
 * listener to that holder.
 */
package bookmark;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import market.bookmark.MarketBookmark;

public final class BookmarkDelegate extends ItemDelegate<ListItem> {
    public static final BookmarkDelegate INSTANCE = new BookmarkDelegate();

    private BookmarkDelegate() {
    }

    @Override // itemlist.ItemDelegate
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BookmarkViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override // itemlist.ItemDelegate
    public int getLayoutRes() {
        return R.layout.item_market_bookmark;
    }

    @Override // itemlist.ItemDelegate
    public boolean matches(ListItem item) {
        return item instanceof MarketBookmark;
    }

    @Override // itemlist.ItemDelegate
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A wrong holder type, an item that is not a bookmark or a null listener throws
        // IllegalArgumentException, so binding this delegate without a listener fails on the first
        // bind.
        if (!(holder instanceof BookmarkViewHolder) || !(item instanceof MarketBookmark) || listener == null) {
            throw new IllegalArgumentException();
        }
        ((BookmarkViewHolder) holder).bind((MarketBookmark) item, listener);
    }
}
