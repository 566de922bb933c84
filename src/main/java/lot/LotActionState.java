/*
 * Set of states for an action on a lot. Idle, Loading and Done are data-free singletons, and the
 * other three states carry a cancel callback, an exception, or both. Each state that carries data
 * rejects null values at construction, and nothing in these classes ever invokes a stored
 * callback; running it is up to whoever receives the state.
 */
package lot;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public abstract class LotActionState {
    /**
     * Idle, Loading and Done hold no data and do not override equals, so each has one shared
     * INSTANCE and is compared by identity.
     */
    public static final class Idle
            extends LotActionState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Loading
            extends LotActionState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Done
            extends LotActionState {
        public static final Done INSTANCE = new Done();

        private Done() {
            super(null);
        }
    }

    /**
     * Cancellable carries only the function to run on cancel, checked as non-null.
     */
    public static final class Cancellable
            extends LotActionState {
        private final kotlin.jvm.functions.Function0<Unit> onCancel;

        public final kotlin.jvm.functions.Function0<Unit> getOnCancel() {
            return this.onCancel;
        }

        public Cancellable(kotlin.jvm.functions.Function0<Unit> onCancel) {
            super(null);
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            this.onCancel = onCancel;
        }
    }

    /**
     * Failure holds only an exception, while FailureCancellable below pairs an exception with a
     * cancel callback, and both values must be non-null.
     */
    public static final class Failure
            extends LotActionState {
        private final Exception exception;

        public final Exception getException() {
            return this.exception;
        }

        public Failure(Exception exception) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }
    }

    public static final class FailureCancellable
            extends LotActionState {
        private final Exception exception;
        private final kotlin.jvm.functions.Function0<Unit> onCancel;

        public final Exception getException() {
            return this.exception;
        }

        public final kotlin.jvm.functions.Function0<Unit> getOnCancel() {
            return this.onCancel;
        }

        public FailureCancellable(Exception exception, kotlin.jvm.functions.Function0<Unit> onCancel) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            this.exception = exception;
            this.onCancel = onCancel;
        }
    }

    private LotActionState() {
    }

    /**
     * The marker constructor lets the nested states reach the private constructor; each passes
     * null, and the argument is ignored.
     */
    public LotActionState(DefaultConstructorMarker marker) {
        this();
    }

}
