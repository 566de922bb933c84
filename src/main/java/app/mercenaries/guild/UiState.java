/*
 * Models screen states as a fixed family of nested subclasses. Empty and Loading carry no data and
 * exist once each, Cancellable holds a cancel callback, Failure holds an exception, and
 * CancellableFailure holds both. Each subclass reaches the private base constructor through the
 * marker overload. The data-carrying ones reject null arguments at construction, so their getters
 * never return null.
 */
package app.mercenaries.guild;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class UiState {

    private UiState() {
    }

    /**
     * Subclasses call this with a null marker; the marker only tells this overload apart from the
     * private no-argument constructor.
     */
    public UiState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Empty extends UiState {
        /**
         * One shared instance, set once during class initialization; the private constructor keeps
         * callers on INSTANCE.
         */
        public static final Empty INSTANCE;

        static {
            Empty empty = new Empty();
            INSTANCE = empty;
        }

        private Empty() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Loading extends UiState {
        public static final Loading INSTANCE;

        static {
            Loading loading = new Loading();
            INSTANCE = loading;
        }

        private Loading() {
            super((DefaultConstructorMarker) null);
        }
    }

    public static final class Cancellable extends UiState {
        private final Function0<Unit> onCancel;

        public Cancellable(Function0<Unit> onCancel) {
            super((DefaultConstructorMarker) null);
            // A null callback throws here, after the base constructor has already run.
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            this.onCancel = onCancel;
        }

        public final Function0<Unit> getOnCancel() {
            return this.onCancel;
        }
    }

    public static final class Failure extends UiState {
        private final Exception exception;

        public Failure(Exception exception) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }
    }

    public static final class CancellableFailure extends UiState {
        private final Exception exception;
        private final Function0<Unit> onCancel;

        public CancellableFailure(Exception exception, Function0<Unit> onCancel) {
            super((DefaultConstructorMarker) null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            // The exception is checked first, so when both arguments are null the error names
            // exception.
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
}
