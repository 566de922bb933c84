/*
 * Queues navigation actions and runs them on a NavigationExecutor once one is attached. dispatch
 * adds an action and drains the queue, setViewNavigator attaches an executor and drains whatever
 * built up while none was set, and clearViewNavigator detaches it so that later actions wait.
 * Actions run in the order they were dispatched.
 */
package navigation;

import java.util.concurrent.LinkedBlockingQueue;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationDispatcher {
    private NavigationExecutor viewNavigator;
    private LinkedBlockingQueue<NavigationAction> actions = new LinkedBlockingQueue<>();

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker conversionMarker) {
            this();
        }
    }

    // Runs every queued action once a navigator is attached; actions wait in the queue otherwise.
    private final void drainActions() {
        try {
            // Read once into a local, so clearing the navigator while this loop runs does not stop
            // the loop.
            NavigationExecutor viewNavigator = this.viewNavigator;
            if (viewNavigator != null) {
                while (!this.actions.isEmpty()) {
                    // take() removes the action before execute runs, so an action that throws is
                    // dropped while the later ones stay queued for the next drain.
                    NavigationAction take = this.actions.take();
                    Intrinsics.checkNotNullExpressionValue(take, "actions.take()");
                    viewNavigator.execute(take);
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions such as the InterruptedException from take() reach the caller of
            // dispatch or setViewNavigator unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    public final void setViewNavigator(NavigationExecutor newViewNavigator) {
        Intrinsics.checkNotNullParameter(newViewNavigator, "newViewNavigator");
        this.viewNavigator = newViewNavigator;
        drainActions();
    }

    public final void dispatch(NavigationAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.actions.offer(action);
        drainActions();
    }

    public final void clearViewNavigator() {
        this.viewNavigator = null;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
