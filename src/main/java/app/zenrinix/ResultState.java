/*
 * A sealed state type whose five nested subclasses are the only permitted states, so a switch over
 * it can cover every case. The two failure states keep the exception, and Pending and
 * FailureWithCancel keep a cancel callback that nothing here invokes.
 */
package app.zenrinix;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * States of one operation. Idle and Loading are single shared instances; the other states carry
 * their data, and each rejects null.
 */
public sealed abstract class ResultState {
    public static final class Idle extends ResultState {
        /**
         * The private constructor keeps this the only Idle, so an identity comparison against it
         * works.
         */
        public static final Idle instance = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Loading extends ResultState {
        public static final Loading instance = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Pending extends ResultState {
        private final Function0<Unit> onCancel;

        /**
         * Only stores the callback; whoever reads getOnCancel decides when to run it.
         */
        public Pending(final Function0<Unit> onCancel) {
            super(null);
            if (onCancel == null) throw new IllegalArgumentException();
            this.onCancel = onCancel;
        }

        public final Function0<Unit> getOnCancel() {
            return this.onCancel;
        }
    }

    public static final class Failure extends ResultState {
        private final Exception exception;

        public Failure(final Exception exception) {
            super(null);
            if (exception == null) throw new IllegalArgumentException();
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }
    }

    public static final class FailureWithCancel extends ResultState {
        private final Exception exception;
        private final Function0<Unit> onCancel;

        public FailureWithCancel(final Exception exception,
                                 final Function0<Unit> onCancel) {
            super(null);
            if (exception == null) throw new IllegalArgumentException();
            if (onCancel == null) throw new IllegalArgumentException();
            this.exception = exception;
            this.onCancel = onCancel;
        }

        public final Exception getException() {
            return this.exception;
        }

        public final Function0<Unit> getOnCancel() {
            return this.onCancel;
        }
    }

    /**
     * Subclasses reach this private constructor through the public one below by passing null; the
     * marker argument is never read.
     */
    private ResultState() {
    }

    public ResultState(final DefaultConstructorMarker marker) {
        this();
    }
}
