/*
 * Lets a screen observe one-shot values: each LiveData emission wraps a value in a SingleUseValue,
 * and the observer passes it to the action only when consume() returns non-null. The observer is
 * bound to the lifecycle owner through LiveData.observe, so the action runs only while that owner
 * is active.
 */
package app.ui.extensions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function1;

import app.ui.SingleUseValue;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class LiveDataUtilsKt {
    public static final <T> void observeNonNull(LiveData<SingleUseValue<T>> liveData, LifecycleOwner lifecycleOwner, Function1<? super T, Unit> function1) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        Intrinsics.checkNotNullParameter(function1, "action");
        liveData.observe(lifecycleOwner, singleUseValue -> invokeIfPresent(function1, singleUseValue));
    }

    /**
     * LiveData delivers observer callbacks on the main thread, so the action runs there too.
     */
    private static final <T> void invokeIfPresent(Function1<? super T, Unit> function1, SingleUseValue<T> singleUseValue) {
        Intrinsics.checkNotNullParameter(function1, "$action");
        T consume = singleUseValue.consume();
        if (consume != null) {
            function1.invoke(consume);
        }
    }
}
