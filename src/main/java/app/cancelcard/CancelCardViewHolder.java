/*
 * Row holder for the cancel-card entry: it binds the withdraw-button layout once on creation and,
 * each time bindListener is called, turns clicks on that button into a WithdrawClicked event for
 * the item listener. The holder keeps no item data, so every row sends the same event.
 */
package app.cancelcard;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

import app.ui.ThrottledListenersKt;

import app.ui.binding.WithdrawButtonBinding;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemListener;

import kotlin.Unit;

public final class CancelCardViewHolder extends RecyclerView.ViewHolder {
    private final WithdrawButtonBinding binding;

    public CancelCardViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        WithdrawButtonBinding bind = WithdrawButtonBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
    }

    public final void bindListener(final ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        TextView textView = this.binding.buttonWithdraw;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.buttonWithdraw");
        // Clicks go through ThrottledListenersKt.setThrottledClickListener rather than a plain
        // listener; the clicked view is ignored and the event carries no position.
        ThrottledListenersKt.setThrottledClickListener(textView, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                itemListener.onItemClick(WithdrawClicked.INSTANCE);
                return Unit.INSTANCE;
            }
        });
    }
}
