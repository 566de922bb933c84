/*
 * Closed set of states for a map dialog. Idle and Dismissed are singletons, Pending carries a
 * cancel action, and Failed carries an exception. FailedWithCancel carries both an exception and a
 * cancel action. Each nested state passes null to the marker-taking constructor, which delegates
 * to the private one.
 */
package app.main.map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.Unit;

public abstract class DialogState {
    private DialogState() {
        super();
    }

    public DialogState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Dismissed extends DialogState {

        /**
         * Single shared instance, so checks can compare by identity or use instanceof.
         */
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {
            super(null);
        }
    }

    public static final class Failed extends DialogState {

        private final Exception exception;

        public Failed(Exception exception) {
            super(null);
            this.exception = exception;
        }

        public final Exception getException() {
            return this.exception;
        }
    }

    public static final class FailedWithCancel extends DialogState {
        private final Exception exception;
        private final Function0<Unit> onCancel;

        /**
         * producer is stored as the cancel action and is not run here. Whoever handles this state
         * decides when to invoke it.
         */
        public FailedWithCancel(Exception exception, Function0<Unit> producer) {
            super(null);
            this.exception = exception;
            this.onCancel = producer;
        }

        public final Exception getException() {
            return this.exception;
        }

        public final Function0<Unit> getOnCancel() {
            return this.onCancel;
        }
    }

    public static final class Idle extends DialogState {

        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Pending extends DialogState {

        private final Function0<Unit> onCancel;

        /**
         * The cancel action is only stored. Invoking it is left to the code that renders the
         * pending state.
         */
        public Pending(Function0<Unit> onCancel) {
            super(null);
            this.onCancel = onCancel;
        }

        public final Function0<Unit> getOnCancel() {
            return this.onCancel;
        }
    }
}
