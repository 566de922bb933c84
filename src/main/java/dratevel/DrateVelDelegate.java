/*
 * Connects DrateVelItem entries to the item_artifact_navigation_item row layout. It creates
 * DrateVelHolder views, claims items of type DrateVelItem, and binds them together with the click
 * listener.
 */
package dratevel;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

/**
 * One shared, stateless delegate for DrateVelItem rows.
 */
public final class DrateVelDelegate extends ItemDelegate<ListItem> {
    public static final DrateVelDelegate INSTANCE = new DrateVelDelegate();

    private DrateVelDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The layout inflated here must fit PlainTextBinding, which DrateVelHolder binds to the
        // new view.
        return new DrateVelHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_artifact_navigation_item;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof DrateVelItem;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // A holder or item of another type, or a null listener, throws IllegalArgumentException;
        // the listener is required because each row posts its clicks to it.
        if ((holder instanceof DrateVelHolder) && (item instanceof DrateVelItem) && listener != null) {
            ((DrateVelHolder) holder).bind((DrateVelItem) item, listener);
            return;
        }
        throw new IllegalArgumentException();
    }
}
