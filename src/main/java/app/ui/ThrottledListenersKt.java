package app.ui;

import android.view.MenuItem;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class ThrottledListenersKt {
    /**
     * Makes a new ThrottledConsumer per call, so each wrapped item gets its own 2-second window.
     */
    public static final Function1<MenuItem, Unit> throttleMenuItem(Function1<? super MenuItem, Unit> item) {
        Intrinsics.checkNotNullParameter(item, "item");
        return (new ThrottledConsumer<>(item)).throttled();
    }

    private static final void invokeClick(Function1<? super View, Unit> function, View view) {
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(view);
    }

    public static final void setThrottledClickListener(View $this$setThrottledClickListener, Function1<? super View, Unit> onClick) {
        Intrinsics.checkNotNullParameter($this$setThrottledClickListener, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Created once per listener, so every tap on this view shares one window; setting a new
        // listener starts afresh.
        Function1<? super View, Unit> throttled = (new ThrottledConsumer<>(onClick)).throttled();
        $this$setThrottledClickListener.setOnClickListener((l) -> invokeClick(throttled, l));
    }
}
