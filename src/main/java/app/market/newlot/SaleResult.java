/*
 * Closed set of states for the lot sale flow: the abstract base has only a private constructor and
 * every subclass is nested, so no outside state types can exist. States without data are
 * singletons reached through instance. The others carry an exception, a warning text, or a
 * callback the receiver invokes to cancel.
 */
package app.market.newlot;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class SaleResult {

    /**
     * Error the user may dismiss; it holds the failure and the callback to run on cancel.
     */
    public static final class CancelableErrorState extends SaleResult {
        private final Exception exception;
        private final Function0<Unit> onCancel;

        public CancelableErrorState(Exception exception, Function0<Unit> onCancel) {
            super(null);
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
     * Carries only the cancel callback, with no error attached.
     */
    public static final class CancelableState extends SaleResult {
        private final Function0<Unit> onCancel;

        public CancelableState(Function0<Unit> onCancel) {
            super(null);
            this.onCancel = onCancel;
        }

        public final Function0<Unit> getOnCancel() {
            return this.onCancel;
        }
    }

    public static final class CancelledState extends SaleResult {
        /**
         * Sole instance, so a state can be matched against it with ==.
         */
        public static final CancelledState instance = new CancelledState();

        private CancelledState() {
            super(null);
        }
    }

    public static final class CompletedState extends SaleResult {
        public static final CompletedState instance = new CompletedState();

        private CompletedState() {
            super(null);
        }
    }

    public static final class ErrorState extends SaleResult {
        private final Exception exception;

        public ErrorState(Exception exception) {
            super(null);
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }
    }

    public static final class LoadingState extends SaleResult {
        public static final LoadingState instance = new LoadingState();

        private LoadingState() {
            super(null);
        }
    }

    /**
     * Carries a text message rather than an exception.
     */
    public static final class WarningState extends SaleResult {
        private final String warning;

        public WarningState(String warning) {
            super(null);
            this.warning = warning;
        }

        public final String getWarning() {
            return this.warning;
        }
    }

    private SaleResult() {}

    /**
     * Nested subclasses call super(null), which reaches this constructor and delegates to the
     * private one. The marker argument is ignored.
     */
    public SaleResult(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
