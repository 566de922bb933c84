/*
 * Closed set of screen states. Empty and Loading are shared singletons that carry no data, while
 * Failure holds the exception behind it. The private base constructor lets only these nested
 * classes extend UiState.
 */
package composite;

import kotlin.jvm.internal.Intrinsics;

sealed public abstract class UiState {

    private UiState() {
    }

    public final static class Empty extends UiState {

        public final static Empty INSTANCE = new Empty();

        private Empty() {
            super();
        }
    }

    public final static class Failure extends UiState {

        private final Exception exception;

        /**
         * A Failure must always carry an exception; null is rejected at construction.
         */
        public Failure(Exception exception) {
            super();
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }
    }

    public final static class Loading extends UiState {

        public final static Loading INSTANCE = new Loading();

        private Loading() {
            super();
        }

    }
}
