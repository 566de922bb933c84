/*
 * A single stateless delegate lets a list adapter show Characteristics items with the
 * stub_characteristics layout. matches picks out Characteristics items. createViewHolder inflates
 * the layout into a CharacteristicViewHolder, and bindViewHolder hands the item and listener to
 * that holder.
 */
package game.stats;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class CharacteristicsViewType extends ItemDelegate<ListItem> {

    /**
     * The only instance; the private constructor keeps it unique.
     */
    public static final CharacteristicsViewType INSTANCE = new CharacteristicsViewType();

    private CharacteristicsViewType() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new CharacteristicViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.stub_characteristics;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof Characteristics;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item,
            ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Throws IllegalArgumentException unless the holder came from createViewHolder, the item
        // passes matches, and a listener is supplied.
        if (!(holder instanceof CharacteristicViewHolder) || !(item instanceof Characteristics) || listener == null) {
            throw new IllegalArgumentException();
        }
        ((CharacteristicViewHolder) holder).bind((Characteristics) item, listener);
    }
}
