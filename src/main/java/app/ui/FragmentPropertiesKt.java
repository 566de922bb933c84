package app.ui;

import androidx.fragment.app.Fragment;

import com.nordenor.as.heroeswm.utils.OnViewLifecycleClearedValue;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentPropertiesKt {
    /**
     * Default-argument entry point. When the mask bit of value 1 is set, onClear was omitted and
     * becomes a no-op. The handler argument is ignored.
     */
    public static OnViewLifecycleClearedValue fragmentViewProperty$default(Fragment fragment, Function1 onClear, Function0 initializer, int mask, Object handler) {
        if ((mask & 1) != 0) {
            onClear = (Function1)NoOpConsumer.INSTANCE;
        }

        return fragmentViewProperty(fragment, onClear, initializer);
    }

    /**
     * Passes all three arguments through unchanged; only null checks happen here.
     */
    public static final <T> OnViewLifecycleClearedValue<T> fragmentViewProperty(Fragment $this$fragmentViewProperty, Function1<? super T, Unit> onClear, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter($this$fragmentViewProperty, "<this>");
        Intrinsics.checkNotNullParameter(onClear, "onClear");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new OnViewLifecycleClearedValue<>($this$fragmentViewProperty, onClear, initializer);
    }
}
