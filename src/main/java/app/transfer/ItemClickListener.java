/*
 * Click callback in one-argument function form, bound to one TransferLog: when invoked with the
 * clicked View, it wraps that log in a fresh ItemClick, passes it to the listener, then returns
 * Unit.
 */
package app.transfer;

import android.view.View;

import adapter.ItemListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ItemClickListener extends Lambda implements Function1 {
    final ItemListener listener;
    final TransferLog item;

    ItemClickListener(ItemListener listener, TransferLog item) {
        super(1);
        this.listener = listener;
        this.item = item;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.listener.onItemClick(new ItemClick(this.item));
    }

    @Override
    public Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
