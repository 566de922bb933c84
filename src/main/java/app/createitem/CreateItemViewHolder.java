/*
 * View holder for a create row. The constructor binds the inflated view once and keeps its
 * context. Each bind call sets the label from the item's string resource and installs a throttled
 * click handler on the whole row.
 */
package app.createitem;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemListener;
import app.ui.ThrottledListenersKt;
import app.ui.binding.CreateTextBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CreateItemViewHolder extends RecyclerView.ViewHolder {
    private final CreateTextBinding binding;
    private final Context context;

    public CreateItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        CreateTextBinding bind = CreateTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
        this.context = bind.getRoot().getContext();
    }

    public final void bind(CreateItem item, final ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        CreateTextBinding createTextBinding = this.binding;
        // The item stores a resource id rather than text, so the label is resolved through the
        // row's context at bind time.
        createTextBinding.createText.setText(this.context.getString(item.getCreateStringRes()));
        LinearLayout root = createTextBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        ThrottledListenersKt.setThrottledClickListener(root, new Function1<View, Unit>() {
            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // The event is the shared CreateItemClick instance, so the listener learns only
                // that a create row was tapped, not which item or id.
                listener.onItemClick(CreateItemClick.INSTANCE);
                return Unit.INSTANCE;
            }
        });
    }
}
