/*
 * Set of screen states for a list view, each a ViewState subclass. Idle, Refreshing, Hidden, Shown
 * and Dismissed carry no data and are shared singletons. Failed carries an exception,
 * FailedWithCancel carries an exception and a cancel callback, and Cancellable carries only a
 * cancel callback. A consumer tells the states apart by type, or by identity for the singletons.
 */
package app.list;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ViewState {
    private ViewState() {
    }

    /**
     * Subclasses pass null here, which reaches the private no-argument constructor.
     */
    public ViewState(DefaultConstructorMarker $constructor_marker) {
        this();
    }

    /**
     * Singleton states hold no fields, so a check with == or instanceof is enough.
     */
    public static final class Idle extends ViewState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Refreshing extends ViewState {
        public static final Refreshing INSTANCE = new Refreshing();

        private Refreshing() {
            super(null);
        }
    }

    public static final class Hidden extends ViewState {
        public static final Hidden INSTANCE = new Hidden();

        private Hidden() {
            super(null);
        }
    }

    public static final class Shown extends ViewState {
        public static final Shown INSTANCE = new Shown();

        private Shown() {
            super(null);
        }
    }

    public static final class Dismissed extends ViewState {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    /**
     * The exception is required and cannot be null.
     */
    public static final class Failed extends ViewState {
        private final Exception exception;

        public Failed(Exception exception) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }
    }

    /**
     * Both the exception and the callback are required. getOnCancel returns the callback for the
     * caller to invoke.
     */
    public static final class FailedWithCancel extends ViewState {
        private final Exception exception;
        private final Function0<Unit> onCancel;

        public FailedWithCancel(Exception exception, Function0<Unit> onCancel) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            this.exception = exception;
            this.onCancel = onCancel;
        }

        public final Function0<Unit> getOnCancel() {
            return this.onCancel;
        }

        public final Exception getException() {
            return this.exception;
        }
    }

    /**
     * Carries only the cancel callback, with no error attached.
     */
    public static final class Cancellable extends ViewState {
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
}
