package blockheader;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jd.l_2;

import app.ui.binding.SingleTextBinding;

public final class BlockHeaderViewHolder extends RecyclerView.ViewHolder {
    private final SingleTextBinding binding;
    private final Context context;

    public BlockHeaderViewHolder(View view) {
        super(view);
        l_2.e(view, "view");
        SingleTextBinding bind = SingleTextBinding.bind(view);
        l_2.d(bind, "bind(view)");
        this.binding = bind;
        // Context is taken once from the root, so each bind resolves the string without looking it
        // up again.
        this.context = bind.getRoot().getContext();
    }

    public final void bindItem(BlockHeader item) {
        l_2.e(item, "item");
        // getStringResource must be a string id known to this context, or getString throws.
        this.binding.getRoot().setText(this.context.getString(item.getStringResource()));
    }
}
