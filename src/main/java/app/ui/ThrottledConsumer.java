/*
 * Rate-limits an action by timestamp. The throttled method returns a Kotlin function that calls
 * the action only when more than two seconds have passed since the last accepted call, and records
 * the time after each accepted call.
 */
package app.ui;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

/**
 * Wraps an action so that calls arriving within the interval after the last accepted call are dropped.
 */
public final class ThrottledConsumer<T> {
    /**
     * Starts at 0, so the first call is accepted for any current clock time.
     */
    private long lastEmitTime;
    private final Function1<T, Unit> action;
    private final int intervalMs;

    public ThrottledConsumer(Function1<? super T, Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.action = (Function1)action;
        this.intervalMs = 2000;
    }

    private final boolean isIntervalElapsed(long currentTime) {
        // The comparison is strictly greater: with the last accepted call at 10000, a call at
        // 12000 is dropped and a call at 12001 runs.
        return currentTime > this.lastEmitTime + (long)this.intervalMs;
    }

    public final Function1<T, Unit> throttled() {
        final class ThrottledFunction extends Lambda implements Function1 {
            ThrottledFunction() {
                super(1);
            }

            public final void emit(T value) {
                long currentTime = System.currentTimeMillis();
                if (ThrottledConsumer.this.isIntervalElapsed(currentTime)) {
                    ThrottledConsumer.this.action.invoke(value);
                    // The timestamp is set only after the action returns, so an action that throws
                    // leaves the window unchanged. Every function returned by throttled shares
                    // this one field.
                    ThrottledConsumer.this.lastEmitTime = currentTime;
                }

            }

            @Override
            public Object invoke(Object o) {
                this.emit((T)o);
                return Unit.INSTANCE;
            }
        }
        return new ThrottledFunction();
    }
}
