/*
 * Turns DrateVelHeader items into expandable header rows in a list. matches selects items of that
 * type, createViewHolder inflates the navigation-header layout into a DrateVelViewHolder, and
 * bindViewHolder hands the item and the listener to that holder. The constructor is private, so
 * INSTANCE is the only instance.
 */
package artifact;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class DrateVelDelegate extends ItemDelegate<ListItem> {

    public static final DrateVelDelegate INSTANCE = new DrateVelDelegate();

    private DrateVelDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new DrateVelViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_artifact_navigation_header;
    }

    @Override
    public boolean matches(ListItem listItem) {
        return listItem instanceof DrateVelHeader;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem listItem, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The holder reports its clicks through the listener, so binding needs a
        // DrateVelViewHolder, a DrateVelHeader and a non-null listener; any mismatch throws
        // IllegalArgumentException.
        if (!(holder instanceof DrateVelViewHolder)
                || !(listItem instanceof DrateVelHeader)
                || listener == null)
            throw new IllegalArgumentException();

        ((DrateVelViewHolder) holder).bind((DrateVelHeader) listItem, listener);
    }
}
