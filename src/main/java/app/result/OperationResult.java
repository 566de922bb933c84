package app.result;

import app.functional.Producer;

import jd.DefaultConstructorMarker;
import jd.Intrinsics;

import wc.Unit;

/**
 * The nested types are the states an operation reports. Idle and Completed are singletons, so
 * callers can compare them by identity.
 */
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

    /**
     * The operation is still running, and onCancel lets the caller stop it.
     */
    public static final class Cancellable extends OperationResult {
        private final Producer<Unit> onCancel;

        public Cancellable(Producer<Unit> onCancel) {
            super(null);
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            this.onCancel = onCancel;
        }

        public final Producer<Unit> getOnCancel() {
            return this.onCancel;
        }
    }

    /**
     * The operation failed but still offers a cancel action. Both the exception and onCancel are
     * required.
     */
    public static final class FailureWithCancel extends OperationResult {
        private final Exception exception;
        private final Producer<Unit> onCancel;

        public FailureWithCancel(Exception exception, Producer<Unit> onCancel) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            this.exception = exception;
            this.onCancel = onCancel;
        }

        public final Exception getException() {
            return this.exception;
        }

        public final Producer<Unit> getOnCancel() {
            return this.onCancel;
        }
    }

    /**
     * The operation failed with no cancel action. The exception is required.
     */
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
