/*
 * Carries out NavigationAction values against an AppActivity: each action's frame id picks the
 * NavController through Navigation.findNavController, and the subtype decides the call. Forward
 * maps to navigate with its bundle, options and extras, Back to popBackStack(), and BackTo to
 * popBackStack(destination, inclusive).
 */
package navigation;

import androidx.navigation.Navigation;

import com.nordenor.as.heroeswm.AppActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class NavigationExecutor {
    private final AppActivity activity;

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

    public NavigationExecutor(AppActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        this.activity = activity;
    }

    public final void execute(NavigationAction action) {
        Intrinsics.checkNotNullParameter(action, "action");
        // Action types outside these three fall through and do nothing.
        if (action instanceof NavigationAction.NavigateForward) {
            NavigationAction.NavigateForward navigateForward = (NavigationAction.NavigateForward) action;
            Navigation.findNavController(this.activity, navigateForward.getFrame()).navigate(navigateForward.getDestination(), navigateForward.getBundle(), navigateForward.getNavOptions(), navigateForward.getExtras());
        } else if (action instanceof NavigationAction.NavigateBack) {
            // The boolean results of both popBackStack calls are ignored, so popping an empty
            // stack is not reported.
            Navigation.findNavController(this.activity, ((NavigationAction.NavigateBack) action).getFrame()).popBackStack();
        } else if (action instanceof NavigationAction.NavigateBackTo) {
            NavigationAction.NavigateBackTo navigateBackTo = (NavigationAction.NavigateBackTo) action;
            Navigation.findNavController(this.activity, navigateBackTo.getFrame()).popBackStack(navigateBackTo.getDestination(), navigateBackTo.isInclusive());
        }
    }
}
