/*
 * Models the state of a card-game action as nested subclasses of one abstract type. Idle, Ready
 * and Finished are stateless singletons, so they can be compared by identity. Cancellable, Failed
 * and FailedWithCancel carry a cancel callback, an exception or both, and each of these values is
 * checked non-null on construction. The state objects only hold values and never run the callbacks
 * themselves.
 */
package app.cardgame;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public abstract class CardGameState {
    private CardGameState() {
    }

    /**
     * Subclasses call this with null. The marker argument is ignored, and the private constructor
     * does the work.
     */
    public CardGameState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Idle extends CardGameState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Ready extends CardGameState {
        public static final Ready INSTANCE = new Ready();

        private Ready() {
            super(null);
        }
    }

    /**
     * Carries a callback for the cancel action. The state only stores it, and the code shown here
     * never invokes it.
     */
    public static final class Cancellable extends CardGameState {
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

    public static final class Finished extends CardGameState {
        public static final Finished INSTANCE = new Finished();

        private Finished() {
            super(null);
        }
    }

    public static final class Failed extends CardGameState {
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
     * Holds both an error and a cancel callback, and requires both to be non-null.
     */
    public static final class FailedWithCancel extends CardGameState {
        private final Exception exception;
        private final Function0<Unit> onCancel;

        public FailedWithCancel(Exception exception, Function0<Unit> onCancel) {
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
}
