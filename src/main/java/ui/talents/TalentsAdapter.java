/*
 * A single shared delegate for Talents list items: it inflates item_talents, wraps it in
 * TalentsViewHolder, and hands each matching item to bindTalents, which builds the talent icons.
 */
package ui.talents;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class TalentsAdapter extends ItemDelegate<ListItem> {
    public static final TalentsAdapter INSTANCE = new TalentsAdapter();

    private TalentsAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = inflate(parent, getLayoutRes());
        return new TalentsViewHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_talents;
    }

    @Override
    public boolean matches(ListItem item) {
        // Claims only Talents items; this is what pairs them with TalentsViewHolder in
        // createViewHolder.
        return item instanceof Talents;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws IllegalArgumentException if it receives a holder or item from another delegate.
        // The casts after this check therefore cannot fail.
        if (!(holder instanceof TalentsViewHolder) || !(item instanceof Talents)) {
            throw new IllegalArgumentException();
        }
        ((TalentsViewHolder) holder).bindTalents((Talents) item);
    }
}
