/*
 * Closed set of states for a login attempt: idle, loading and failure. The private constructor
 * means only the nested classes can extend it. Loading and Failure each carry a cancel callback,
 * and Failure also holds the exception that ended the attempt.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class Outcome {
  private Outcome() {
  }

  public static final class Idle extends Outcome {
    /**
     * Idle carries no data, so one shared instance serves every use.
     */
    public static final Idle INSTANCE = new Idle();
    private Idle() {
      super();
    }
  }

  public static final class Loading extends Outcome {
    /**
     * Required non-null and only stored and returned here; this class never invokes it.
     */
    private final Function0<Unit> onCancel;

    public Loading(Function0<Unit> onCancel) {
      super();
      Intrinsics.checkNotNullParameter(onCancel, "onCancel");
      this.onCancel = onCancel;
    }

    public final Function0<Unit> getOnCancel() {
      return this.onCancel;
    }
  }

  public static final class Failure extends Outcome {
    private final Exception exception;
    private final Function0<Unit> onCancel;

    public Failure(Exception exception, Function0<Unit> onCancel) {
      super();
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
