/*
 * Adapts a click to a Kotlin one-argument function. invoke casts its argument to a View, and each
 * call reports HideAdsClicked.INSTANCE to the row's ItemListener before returning Unit.
 */
package bannerad;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import adapter.ItemListener;

final class HideAdsClickListener extends Lambda implements Function1 {
    final ItemListener listener;

    HideAdsClickListener(ItemListener listener) {
        super(1);
        this.listener = listener;
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        listener.onItemClick(HideAdsClicked.INSTANCE);
    }
}
