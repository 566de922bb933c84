/*
 * A singleton list delegate that inflates R.layout.item_player_statistics into a
 * PlayerStatisticsViewHolder and binds PlayerStatistics entries to it. matches() picks those
 * entries out of a mixed ListItem list.
 */
package app.playerstats;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class PlayerStatisticsAdapter extends ItemDelegate<ListItem> {
    /**
     * The only instance; the private constructor keeps others from being made.
     */
    public static final PlayerStatisticsAdapter INSTANCE = new PlayerStatisticsAdapter();

    private PlayerStatisticsAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new PlayerStatisticsViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Unlike the halloween delegate, the listener is neither required nor used, since this
        // row's bind sets no click handlers; a wrong holder or item type throws
        // IllegalArgumentException.
        if ((holder instanceof PlayerStatisticsViewHolder) && (item instanceof PlayerStatistics)) {
            ((PlayerStatisticsViewHolder) holder).bind((PlayerStatistics) item);
            return;
        }
        throw new IllegalArgumentException();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_player_statistics;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof PlayerStatistics;
    }
}
