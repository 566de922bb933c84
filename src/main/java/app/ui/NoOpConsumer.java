/*
 * Shared singleton one-argument Kotlin function that ignores its argument and returns Unit, for
 * use wherever a callback that takes a value should do nothing.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class NoOpConsumer extends Lambda implements Function1 {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    NoOpConsumer() {
        super(1);
    }

    public final void accept(Object it) {
    }

    @Override
    public Object invoke(Object value) {
        this.accept(value);
        return Unit.INSTANCE;
    }
}
