package navigation;

import androidx.navigation.Navigation;

import com.nordenor.AppActivity;

import jd.g_2;
import jd.l_2;

/**
 * Runs each action on the NavController found for the action's frame in the activity.
 */
public final class NavigationExecutor {
    private final AppActivity activity;

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 conversionMarker) {
            this();
        }
    }

    public NavigationExecutor(AppActivity activity) {
        l_2.e(activity, "activity");
        this.activity = activity;
    }

    public final void execute(NavigationAction action) {
        l_2.e(action, "action");
        if (action instanceof NavigationAction.NavigateForward) {
            NavigationAction.NavigateForward navigateForward = (NavigationAction.NavigateForward) action;
            // Bundle, options and extras are passed through unchanged, nulls included.
            Navigation.findNavController(this.activity, navigateForward.getFrame()).navigate(navigateForward.getDestination(), navigateForward.getBundle(), navigateForward.getNavOptions(), navigateForward.getExtras());
        } else if (action instanceof NavigationAction.NavigateBack) {
            Navigation.findNavController(this.activity, ((NavigationAction.NavigateBack) action).getFrame()).I();
        } else if (action instanceof NavigationAction.NavigateBackTo) {
            NavigationAction.NavigateBackTo navigateBackTo = (NavigationAction.NavigateBackTo) action;
            // With inclusive true, destination is removed as well as everything above it.
            Navigation.findNavController(this.activity, navigateBackTo.getFrame()).popBackStack(navigateBackTo.getDestination(), navigateBackTo.isInclusive());
        }
    }
}
