/*
 * Shared singleton zero-argument Kotlin function that does nothing and returns Unit. LazyViewStub
 * passes it when no on-inflation action is given.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

final class NoOpInflate extends Lambda implements Function0 {
    public static final NoOpInflate INSTANCE = new NoOpInflate();

    NoOpInflate() {
        super(0);
    }

    public final void doNothing() {
    }

    @Override
    public Object invoke() {
        this.doNothing();
        return Unit.INSTANCE;
    }
}
