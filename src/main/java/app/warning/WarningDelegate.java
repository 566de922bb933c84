/*
 * Stateless singleton list delegate that claims every WarningItem, creates holders from the
 * warning row layout and forwards binding to WarningViewHolder.
 */
package app.warning;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class WarningDelegate extends ItemDelegate<ListItem> {

    public static final WarningDelegate INSTANCE = new WarningDelegate();

    private WarningDelegate() {
    }

    @Override
    public boolean matches(ListItem item) {
        return (item instanceof WarningItem);
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder,
                               ListItem item,
                               ItemListener listener) {

        // The holder and the item must both be the warning types this delegate handles; any other
        // pairing throws IllegalArgumentException with no message instead of binding.
        if (holder instanceof WarningViewHolder && item instanceof WarningItem) {

            WarningViewHolder warningViewHolder = (WarningViewHolder) holder;

            WarningItem warningItem = (WarningItem) item;

            warningViewHolder.bind(warningItem);

        } else {
            throw new IllegalArgumentException();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_warning;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        // Going through getLayoutRes keeps the inflated layout and the declared layout the same.
        return new WarningViewHolder(inflate(parent, getLayoutRes()));
    }
}
