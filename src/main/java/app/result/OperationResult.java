/*
 * Represents an operation's state as one of five nested kinds: Idle, Cancellable,
 * FailureWithCancel, Failure and Completed. Idle and Completed carry no data and exist as single
 * instances, so they can be matched by identity. The other three carry a cancel action, an
 * exception, or both, each checked non-null. The nested classes reach the private no-argument
 * constructor through the marker constructor by passing null.
 */
package app.result;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public abstract class OperationResult {
    private OperationResult() {
    }

    public OperationResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Idle extends OperationResult {
        public static final Idle instance = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Cancellable extends OperationResult {
        /**
         * Cancel action handed over with this state for the receiver to run; never null.
         */
        private final Function0<Unit> onCancel;

        public Cancellable(Function0<Unit> onCancel) {
            super(null);
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            this.onCancel = onCancel;
        }

        public final Function0<Unit> getOnCancel() {
            return this.onCancel;
        }
    }

    /**
     * A failure that still offers a cancel action, unlike Failure, which carries only the
     * exception.
     */
    public static final class FailureWithCancel extends OperationResult {
        private final Exception exception;
        private final Function0<Unit> onCancel;

        public FailureWithCancel(Exception exception, Function0<Unit> onCancel) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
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

    public static final class Failure extends OperationResult {
        private final Exception exception;

        public Failure(Exception exception) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }
    }

    public static final class Completed extends OperationResult {
        public static final Completed instance = new Completed();

        private Completed() {
            super(null);
        }
    }
}
