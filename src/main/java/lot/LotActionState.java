package lot;

import jd.g_2;
import jd.l_2;

import wc.y_2;

public abstract class LotActionState {
    public static final class Idle
            extends LotActionState {
        /**
         * States without data are single shared instances, so they can be compared by identity.
         */
        public static final Idle INSTANCE = new Idle();

        private Idle() {
            super(null);
        }
    }

    public static final class Loading
            extends LotActionState {
        public static final Loading INSTANCE = new Loading();

        private Loading() {
            super(null);
        }
    }

    public static final class Done
            extends LotActionState {
        public static final Done INSTANCE = new Done();

        private Done() {
            super(null);
        }
    }

    /**
     * Carries the onCancel callback the caller can invoke while the action is pending.
     */
    public static final class Cancellable
            extends LotActionState {
        private final id.a_2<y_2> onCancel;

        public final id.a_2<y_2> getOnCancel() {
            return this.onCancel;
        }

        public Cancellable(id.a_2<y_2> onCancel) {
            super(null);
            l_2.e(onCancel, "onCancel");
            this.onCancel = onCancel;
        }
    }

    public static final class Failure
            extends LotActionState {
        private final Exception exception;

        public final Exception getException() {
            return this.exception;
        }

        public Failure(Exception exception) {
            super(null);
            l_2.e(exception, "exception");
            this.exception = exception;
        }
    }

    /**
     * A failure that also keeps the onCancel callback, like Cancellable.
     */
    public static final class FailureCancellable
            extends LotActionState {
        private final Exception exception;
        private final id.a_2<y_2> onCancel;

        public final Exception getException() {
            return this.exception;
        }

        public final id.a_2<y_2> getOnCancel() {
            return this.onCancel;
        }

        public FailureCancellable(Exception exception, id.a_2<y_2> onCancel) {
            super(null);
            l_2.e(exception, "exception");
            l_2.e(onCancel, "onCancel");
            this.exception = exception;
            this.onCancel = onCancel;
        }
    }

    private LotActionState() {
    }

    /**
     * Lets the nested states call super(null); the argument is ignored.
     */
    public LotActionState(g_2 marker) {
        this();
    }

}
