/*
 * Supplies the list row for ItemCancelCardGame entries: matches picks those items out,
 * createViewHolder inflates item_cancel_card_game into a CancelCardViewHolder, and bindViewHolder
 * hands the item listener to that holder so its withdraw button can report clicks. The private
 * constructor leaves INSTANCE as the only object, shared by whoever registers it.
 */
package app.cancelcard;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;

import adapter.ItemListener;

import adapter.ListItem;

public final class CancelCardDelegate extends ItemDelegate<ListItem> {
    public static final CancelCardDelegate INSTANCE = new CancelCardDelegate();

    private CancelCardDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        return new CancelCardViewHolder(inflate(viewGroup, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_cancel_card_game;
    }

    @Override
    public boolean matches(ListItem listItem) {
        return listItem instanceof ItemCancelCardGame;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, ListItem listItem, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Binding needs all three to line up; a holder of another type, an item of another type or
        // a null listener ends in IllegalArgumentException.
        if ((viewHolder instanceof CancelCardViewHolder) && (listItem instanceof ItemCancelCardGame) && itemListener != null) {
            ((CancelCardViewHolder) viewHolder).bindListener(itemListener);
            return;
        }
        throw new IllegalArgumentException();
    }
}
