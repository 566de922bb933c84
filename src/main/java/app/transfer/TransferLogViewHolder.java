/*
 * Row holder for a transfer log. The constructor binds the inflated view once through
 * TextViewBinding, whose root is a TextView, and bindItem installs a throttled click handler on
 * that root that reports the given log to the listener.
 */
package app.transfer;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemListener;
import app.ui.ThrottledListenersKt;
import app.ui.binding.TextViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TransferLogViewHolder extends RecyclerView.ViewHolder {
    private final TextViewBinding binding;

    public TransferLogViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        TextViewBinding bind = TextViewBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
    }

    public final void bindItem(TransferLog transferLog, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(transferLog, "item");
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        TextView root = this.binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "");
        // A new ItemClickListener is made on each bind and captures the current item, so a
        // recycled holder reports the log it was last bound to.
        ThrottledListenersKt.setThrottledClickListener(root, new ItemClickListener(itemListener, transferLog));
    }
}
