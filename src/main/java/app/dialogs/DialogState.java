/*
 * A fixed set of dialog states for a screen. Idle and Hidden are data-free singletons, Loading
 * carries a cancel action, Error carries an exception, and ErrorWithCancel carries both. Callers
 * tell the five cases apart with instanceof. Non-singleton cases check their arguments for null at
 * construction.
 */
package app.dialogs;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public abstract class DialogState {


    public static final class Idle extends DialogState {

        /**
         * The private constructor prevents a second Idle, so Idle can be compared by identity with
         * this instance. Hidden follows the same rule.
         */
        public static final Idle instance = new Idle();

        private Idle() {
        }

    }


    public static final class Hidden extends DialogState {

        public static final Hidden instance = new Hidden();

        private Hidden() {
        }

    }


    public static final class Loading extends DialogState {

        private final Function0<Unit> onCancel;

        /**
         * The subclass reaches the private base constructor through the marker overload with null.
         * A null onCancel throws immediately.
         */
        public Loading(Function0<Unit> onCancel) {
            super(null);
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            this.onCancel = onCancel;
        }


        public final Function0<Unit> getOnCancel() {
            return onCancel;
        }

    }


    public static final class Error extends DialogState {

        private final Exception exception;

        public Error(Exception exception) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            this.exception = exception;
        }


        public final Exception getException() {
            return exception;
        }

    }


    public static final class ErrorWithCancel extends DialogState {

        private final Exception exception;
        private final Function0<Unit> onCancel;

        public ErrorWithCancel(Exception exception, Function0<Unit> onCancel) {
            super(null);
            Intrinsics.checkNotNullParameter(exception, "exception");
            Intrinsics.checkNotNullParameter(onCancel, "onCancel");
            this.exception = exception;
            this.onCancel = onCancel;
        }


        public final Exception getException() {
            return exception;
        }


        public final Function0<Unit> getOnCancel() {
            return onCancel;
        }

    }

    private DialogState() {
    }

   /**
    * The marker argument is ignored. It only gives subclasses a public path to the private no-arg
    * constructor.
    */
   public DialogState(final DefaultConstructorMarker defaultConstructorMarker) {
      this();
   }
}
