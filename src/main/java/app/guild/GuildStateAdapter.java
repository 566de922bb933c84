/*
 * Singleton list delegate for guild cards. matches claims any GuildState, createViewHolder
 * inflates item_guild_state into a GuildCardViewHolder, and bindViewHolder hands the state and
 * listener to that holder's bind.
 */
package app.guild;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class GuildStateAdapter extends ItemDelegate<ListItem> {

    /**
     * Only instance, since the constructor is private.
     */
    public static final GuildStateAdapter instance = new GuildStateAdapter();

    private GuildStateAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new GuildCardViewHolder(this.inflate(parent, this.getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_guild_state;
    }

    @Override
    public boolean matches(ListItem item) {

        return item instanceof GuildState;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder,
            ListItem item,
            ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Needs a GuildCardViewHolder, a GuildState and a non-null listener. Any mismatch throws
        // IllegalArgumentException instead of binding, so the delegate must be paired with holders
        // it created.
        if (holder instanceof GuildCardViewHolder && item instanceof GuildState
                && listener != null) {
            ((GuildCardViewHolder) holder).bind((GuildState) item, listener);
        } else {
            throw new IllegalArgumentException();
        }
    }
}
