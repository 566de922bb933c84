/*
 * Holds the single-text binding of a header row and fills its text from the item's string
 * resource.
 */
package blockheader;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.SingleTextBinding;

public final class BlockHeaderViewHolder extends RecyclerView.ViewHolder {
    private final SingleTextBinding binding;
    private final Context context;

    public BlockHeaderViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        SingleTextBinding bind = SingleTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
        // The context is taken once from the bound root view and is then used to resolve the
        // string on each bind.
        this.context = bind.getRoot().getContext();
    }

    public final void bindItem(BlockHeader item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // getString throws if the item's resource id does not exist.
        this.binding.getRoot().setText(this.context.getString(item.getStringResource()));
    }
}
