/*
 * Models the stages of a load as a closed set of nested subclasses: Idle, Loading and Done are
 * single shared instances, Error carries a non-null exception, Failed exposes an error and a retry
 * callback, and Pending exposes an action callback. Because the no-argument constructor is
 * private, only these nested classes can extend LoadState, reaching it through the marker
 * constructor with null. Callers tell states apart by type, and the singletons can also be
 * compared by identity.
 */
package app.mail;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public abstract class LoadState {

    public static final class Done extends LoadState {
        public static final Done INSTANCE = new Done();
        private Done() {
            super(null);
        }
    }

    public static final class Error extends LoadState {
        private final Exception exception;

        public Error(Exception exc) {
            super(null);
            Intrinsics.checkNotNullParameter(exc, "exception");
            this.exception = exc;
        }

        public final Exception getException() {
            return this.exception;
        }
    }

    public static final class Failed extends LoadState {
        private Exception error;
        private Function0<Unit> retry;

        /**
         * Failed and Pending have protected constructors, so only code in the app.mail package can
         * create them.
         */
        protected Failed() {
            super(null);
        }

        public final Exception getError() {
            return this.error;
        }

        public final Function0<Unit> getRetry() {
            return this.retry;
        }
    }

    public static final class Idle extends LoadState {
        public static final Idle INSTANCE = new Idle();
        private Idle() {
            super(null);
        }
    }

    public static final class Loading extends LoadState {
        public static final Loading INSTANCE = new Loading();
        private Loading() {
            super(null);
        }
    }

    public static final class Pending extends LoadState {
        private Function0<Unit> action;

        protected Pending() {
            super(null);
        }

        public final Function0<Unit> getAction() {
            return this.action;
        }
    }

    private LoadState() {
    }

    public LoadState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
