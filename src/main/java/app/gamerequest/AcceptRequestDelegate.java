/*
 * Singleton delegate that lets a generic list adapter show AcceptRequest items. matches accepts
 * only AcceptRequest. createViewHolder inflates the card-game request layout into an
 * AcceptRequestViewHolder, and bindViewHolder forwards the item and listener to that holder.
 */
package app.gamerequest;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptRequestDelegate extends ItemDelegate<ListItem> {
    /**
     * One shared instance; the private constructor prevents others, and the delegate holds no
     * state.
     */
    public static final AcceptRequestDelegate INSTANCE = new AcceptRequestDelegate();

    private AcceptRequestDelegate() {
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any mismatch throws IllegalArgumentException instead of binding a row without click
        // handling: a foreign holder, a non-request item or a null listener.
        if (!(holder instanceof AcceptRequestViewHolder) || !(item instanceof AcceptRequest) || itemListener == null) {
            throw new IllegalArgumentException();
        }
        ((AcceptRequestViewHolder) holder).bind(
                (AcceptRequest) item,
                itemListener);
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates the same layout id that getLayoutRes reports, keeping the two in step.
        return new AcceptRequestViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_card_game_accept_request;
    }

    @Override
    public boolean matches(ListItem listItem) {
        return listItem instanceof AcceptRequest;
    }
}
