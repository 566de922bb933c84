/*
 * Click callback for the ambush cancel button: on each click it sends AmbushCancelClicked to the
 * stored ItemListener.
 */
package app.ambush;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapter.ItemListener;

final class CancelClickListener extends Lambda implements Function1 {
    final ItemListener listener;

    CancelClickListener(ItemListener itemListener) {
        super(1);
        this.listener = itemListener;
    }

    @Override
    public Object invoke(Object view) {
        // The untyped Function1 entry point casts its argument to View and returns Unit.
        invoke((View) view);
        return Unit.INSTANCE;
    }

    /**
     * The clicked view is only checked for null; the same event goes out whatever view was
     * clicked.
     */
    public final void invoke(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.listener.onItemClick(AmbushCancelClicked.INSTANCE);
    }
}
