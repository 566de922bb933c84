/*
 * Adapter delegate for NewsItem entries: through one shared instance, it inflates the news row
 * layout into a NewsViewHolder and binds items to it.
 */
package news;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class NewsDelegate extends ItemDelegate<ListItem> {
    public static final NewsDelegate instance = new NewsDelegate();

    private NewsDelegate() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_news;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new NewsViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public boolean matches(ListItem idx) {
        return idx instanceof NewsItem;
    }

    /**
     * The listener is never passed to the holder, since news rows open their url themselves. A
     * null listener still makes binding throw IllegalArgumentException, as does a wrong holder or
     * item type.
     */
    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof NewsViewHolder && (item instanceof NewsItem) && listener != null) {
            ((NewsViewHolder) holder).bind((NewsItem) item);
            return;
        }
        throw new IllegalArgumentException();
    }
}
