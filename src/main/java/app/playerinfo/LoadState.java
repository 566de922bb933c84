/*
 * Models the outcome of a load as a small set of states. Idle and Empty are single shared
 * instances, compared by identity with INSTANCE, and Error carries the exception that ended the
 * load.
 */
package app.playerinfo;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoadState {

    public static final class Idle extends LoadState {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Empty extends LoadState {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super(null);
        }
    }

    public static final class Error extends LoadState {

        /**
         * Never null; the constructor throws before storing a null exception.
         */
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

    private LoadState() {
    }

    /**
     * The nested states call this constructor with null as the marker, and it only delegates to
     * the private constructor.
     */
    public LoadState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
