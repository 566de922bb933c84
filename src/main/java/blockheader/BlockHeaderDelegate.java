/*
 * Stateless singleton adapter delegate that claims BlockHeader items, inflates item_block_header
 * for their rows and binds each header through BlockHeaderViewHolder.
 */
package blockheader;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class BlockHeaderDelegate extends ItemDelegate<ListItem> {
    /**
     * The class has no fields, so this one shared instance can serve every list.
     */
    public static final BlockHeaderDelegate INSTANCE = new BlockHeaderDelegate();

    private BlockHeaderDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new BlockHeaderViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_block_header;
    }

    @Override
    public boolean matches(ListItem item) {
        // Only BlockHeader items match, so bindViewHolder should receive only those items and
        // holders created here.
        return item instanceof BlockHeader;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any other holder or item type fails with IllegalArgumentException instead of a cast
        // error.
        if (!(holder instanceof BlockHeaderViewHolder) || !(item instanceof BlockHeader)) {
            throw new IllegalArgumentException();
        }
        ((BlockHeaderViewHolder) holder).bindItem((BlockHeader) item);
    }
}
