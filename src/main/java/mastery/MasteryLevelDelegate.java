/*
 * Renders MasteryLevelItem entries. matches accepts any subclass of the abstract item,
 * createViewHolder inflates the mastery-level layout into a MasteryLevelViewHolder, and
 * bindViewHolder forwards the item to that holder. The constructor is private, so only the
 * INSTANCE object is used.
 */
package mastery;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class MasteryLevelDelegate extends ItemDelegate<ListItem> {

    public static final MasteryLevelDelegate INSTANCE = new MasteryLevelDelegate();

    private MasteryLevelDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MasteryLevelViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mastery_level;
    }

    @Override
    public boolean matches(ListItem listItem) {
        return listItem instanceof MasteryLevelItem;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem listItem, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The rows have no click handling, so the listener is neither checked nor passed on. A
        // holder or item of the wrong type throws IllegalArgumentException.
        if (!(holder instanceof MasteryLevelViewHolder)
                || !(listItem instanceof MasteryLevelItem))
            throw new IllegalArgumentException();

        ((MasteryLevelViewHolder) holder).bind((MasteryLevelItem) listItem);
    }
}
