/*
 * Shows one DrateVelItem as a single text row and reports clicks on it. The constructor binds
 * PlainTextBinding to the row view once, and bind() then fills in the text and installs a click
 * callback for each item it is given.
 */
package dratevel;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ThrottledListenersKt;
import app.ui.binding.PlainTextBinding;
import app.ui.extensions.TextViewUtils;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemListener;

import kotlin.Unit;

public final class DrateVelHolder extends RecyclerView.ViewHolder {
    private final PlainTextBinding binding;

    public DrateVelHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        PlainTextBinding bind = PlainTextBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
    }

    public final void bind(final DrateVelItem item, final ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TextView view = this.binding.getRoot();
        // The label is the name followed by the quantity in parentheses, for example Sword (3); a
        // null quantity prints as Sword (null).
        String text = item.getName() + " (" + item.getQuantity() + ')';
        Intrinsics.checkNotNullExpressionValue(view, "");
        TextViewUtils.applyDefaults(view);
        view.setText(text);
        // The callback captures the item and listener of this bind call and posts an
        // ArtifactSelected that wraps that item to listener.onItemClick.
        ThrottledListenersKt.setThrottledClickListener(view, new kotlin.jvm.functions.Function1<View, Unit>() {
            @Override
            public Unit invoke(View o) {
                onClick(o);
                return Unit.INSTANCE;
            }

            private void onClick(View it) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                listener.onItemClick(new ArtifactSelected(item));
            }
        });
    }
}
