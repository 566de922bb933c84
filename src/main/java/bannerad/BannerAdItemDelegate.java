/*
 * Singleton list-adapter delegate that claims BannerAdItem rows, inflates item_banner_ad into a
 * BannerAdViewHolder and binds the item to it.
 */
package bannerad;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class BannerAdItemDelegate extends ItemDelegate<ListItem> {
    public static final BannerAdItemDelegate INSTANCE = new BannerAdItemDelegate();

    private BannerAdItemDelegate() {
    }

    @Override
    public boolean matches(ListItem listItem) {
        return listItem instanceof BannerAdItem;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_banner_ad;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new BannerAdViewHolder(inflate(viewGroup, getLayoutRes()));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Binding requires a BannerAdViewHolder, a BannerAdItem and a non-null listener, which the
        // holder needs for the hide-ads click. Any other combination throws
        // IllegalArgumentException instead of binding.
        if (!(viewHolder instanceof BannerAdViewHolder) || !(listItem instanceof BannerAdItem) || itemListener == null) {
            throw new IllegalArgumentException();
        } else {
            ((BannerAdViewHolder) viewHolder).bind((BannerAdItem) listItem, itemListener);
        }
    }
}
