/*
 * Models the state of a load as one of three nested subclasses. Each subclass reaches the private
 * constructor through the marker constructor, passing null.
 */
package app.state;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loaded and Loading are shared singletons and can be compared by identity. Failure carries its
 * exception and is created for each failure.
 */
public abstract class LoadState {
    private LoadState() {}

    public LoadState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Loaded extends LoadState {
        public static final Loaded INSTANCE = new Loaded();

        private Loaded() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class Loading extends LoadState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class Failure extends LoadState {
        private final Exception exception;

        public final Exception getException() {
            return this.exception;
        }

        public Failure(Exception exception) {
            super((DefaultConstructorMarker)null);
            // A null exception is rejected with an exception when the Failure is built, so
            // getException never returns null.
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }
    }
}
