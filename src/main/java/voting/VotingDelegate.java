/*
 * Singleton delegate that claims Voting items for a list, inflates item_voting into a
 * VotingViewHolder and binds each Voting together with the listener.
 */
package voting;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class VotingDelegate extends ItemDelegate<ListItem> {
    public static final VotingDelegate instance = new VotingDelegate();

    private VotingDelegate() {}

    @Override
    public int getLayoutRes() {
        return R.layout.item_voting;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new VotingViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public boolean matches(ListItem item) {
        // Exact type test: null or any other ListItem does not match.
        return item instanceof Voting;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding needs a VotingViewHolder, a Voting item and a non-null listener; if any is
        // missing it throws IllegalArgumentException instead of leaving the row unbound.
        if ((holder instanceof VotingViewHolder) && (item instanceof Voting) && listener != null) {
            ((VotingViewHolder) holder).bind((Voting) item, listener);
            return;
        }
        throw new IllegalArgumentException();
    }
}
