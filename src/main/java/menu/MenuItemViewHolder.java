/*
 * Holds one menu row whose root is a TextView. Binding puts the item icon as a left compound
 * drawable, sets the title text, and installs a throttled click handler that reports a MenuEntry
 * wrapping the item.
 */
package menu;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThrottledListenersKt;
import app.ui.binding.HeaderTextBinding;
import app.ui.extensions.ContextExtensionsKt;

import adapter.ItemListener;

import kotlin.Unit;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    private final HeaderTextBinding binding;

    public MenuItemViewHolder(View view) {
        super(view);
        HeaderTextBinding bind = HeaderTextBinding.bind(view);
        this.binding = bind;
        Context context = bind.getRoot().getContext();
    }

    public final void bind(MenuItem item, ItemListener listener) {
        TextView textView;
        textView = binding.getRoot();
        Context context = textView.getContext();
        // Only the start drawable is set. The other three positions are cleared to null at their
        // intrinsic bounds.
        textView.setCompoundDrawablesWithIntrinsicBounds(ContextExtensionsKt.getDrawable(context, item.getIcon()), null, null, null);
        textView.setText(textView.getContext().getString(item.getTitle()));
        // The click listener is replaced on every bind, so a recycled holder reports only the item
        // it was last bound to.
        ThrottledListenersKt.setThrottledClickListener(textView, it -> {
            listener.onItemClick(new MenuEntry(item));
            return Unit.INSTANCE;
        });
    }
}
