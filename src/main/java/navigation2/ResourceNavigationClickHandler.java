/*
 * Click callback, as a one-argument Kotlin function, that reports a resource navigation item to an
 * ItemListener by wrapping it in a NavigationItemHolder.
 */
package navigation2;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import adapter.ItemListener;

final class ResourceNavigationClickHandler extends Lambda implements Function1 {
    final ItemListener listener;
    final ResourceNavigationItem item;

    ResourceNavigationClickHandler(ItemListener listener, ResourceNavigationItem item) {
        super(1);
        this.listener = listener;
        this.item = item;
    }

    /**
     * The argument is cast to View, so any other type fails with ClassCastException; Unit is
     * returned because the function type needs a result.
     */
    @Override
    public Object invoke(Object p1) {
        onClick((View) p1);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        listener.onItemClick(new NavigationItemHolder(item));
    }
}
