/*
 * Defers inflating a ViewStub and turns the inflated view into a value of type T through a bind
 * function. The constructor registers an inflate listener that stores this value, so the value is
 * filled however the stub gets inflated. Callers run code conditionally through whenInflated and
 * read the value with getValue or requireValue, which throw while nothing is bound.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LazyViewStub<T> {
    /**
     * Stays null until the inflate listener stores the result of the bind function.
     */
    private T value;
    private final ViewStub viewStub;
    private final Function1<View, T> bindLambda;

    public LazyViewStub(ViewStub viewStub, Function1<? super View, ? extends T> bindLambda) {
        Intrinsics.checkNotNullParameter(viewStub, "viewStub");
        Intrinsics.checkNotNullParameter(bindLambda, "bindLambda");
        this.viewStub = viewStub;
        this.bindLambda = (Function1)bindLambda;
        LazyViewStub<T> self = this;
        viewStub.setOnInflateListener((stub, inflated) -> {
            onInflated(self, stub, inflated);
        });
    }

    private static final void onInflated(LazyViewStub this$0, ViewStub stub, View inflated) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Function1 bind = this$0.bindLambda;
        Intrinsics.checkNotNullExpressionValue(inflated, "inflated");
        this$0.value = bind.invoke(inflated);
    }

    /**
     * Default-argument bridge: mask bit 2 replaces the second parameter with a no-op, and bit 4
     * replaces the third. For example, mask 6 calls whenInflated with both callbacks set to
     * no-ops.
     */
    public static void whenInflated$default(LazyViewStub stubHolder, boolean alsoInflate, Function0 doOnceOnInflation, Function0 doIfInflated, int mask, Object handler) {
        if ((mask & 2) != 0) {
            doOnceOnInflation = (Function0)NoOpInflate.INSTANCE;
        }

        if ((mask & 4) != 0) {
            doIfInflated = (Function0)NoOpCallback.INSTANCE;
        }

        stubHolder.whenInflated(alsoInflate, doOnceOnInflation, doIfInflated);
    }

    public final T requireValue() {
        T current = this.value;
        Intrinsics.checkNotNull(current);
        return current;
    }

    /**
     * Inflation happens first, so when alsoInflate is true, doIfInflated also runs in the same
     * call, right after doOnceOnInflation.
     */
    public final void whenInflated(boolean alsoInflate, Function0<Unit> doOnceOnInflation, Function0<Unit> doIfInflated) {
        Intrinsics.checkNotNullParameter(doOnceOnInflation, "doOnceOnInflation");
        Intrinsics.checkNotNullParameter(doIfInflated, "doIfInflated");
        if (alsoInflate) {
            this.inflate(doOnceOnInflation);
        }

        if (this.isInflated()) {
            doIfInflated.invoke();
        }

    }

    /**
     * The form Kotlin callers use, with doIfInflated as the trailing lambda.
     */
    public final void whenInflated(boolean alsoInflate, Function0<Unit> doIfInflated) {
        whenInflated(alsoInflate, (Function0<Unit>) NoOpInflate.INSTANCE, doIfInflated);
    }

    public final T getValue() {
        return requireValue();
    }

    public final void inflate(Function0<Unit> onInflation) {
        Intrinsics.checkNotNullParameter(onInflation, "onInflation");
        // This guard keeps onInflation from running twice, because once the stub has left its
        // parent the call does nothing. The listener stores the value during viewStub.inflate, so
        // the value is already set when onInflation runs.
        if (!this.isInflated()) {
            this.viewStub.inflate();
            onInflation.invoke();
        }

    }

    // A ViewStub removes itself from its parent once it has been inflated.
    public final boolean isInflated() {
        return this.viewStub.getParent() == null;
    }
}
