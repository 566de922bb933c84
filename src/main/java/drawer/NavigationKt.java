/*
 * Helpers for drawer navigation. Each one dispatches a NavigateForward action on the given
 * NavigationDispatcher, targeting fragment_container_drawer with a fixed destination id. All of
 * them share one NavOptions, so every drawer jump handles the back stack the same way.
 */
package drawer;

import androidx.navigation.NavOptions;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationAction;
import navigation.NavigationDispatcher;

public final class NavigationKt {
    /**
     * launchSingleTop stops a second copy of the destination from stacking on itself. popUpTo
     * homeFragment, non-inclusive, clears everything above home, so Back from any drawer screen
     * returns to home.
     */
    private static NavOptions navOptions = new NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.homeFragment, false).build();

    public static final void navigateToZenriNix(NavigationDispatcher navigator) {
        // The "<this>" name marks the dispatcher as the receiver of a Kotlin extension function,
        // which is compiled to this static method with the receiver as its first argument.
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        // Under Kotlin's default-argument mask convention, 20 = 4 + 16 flags the third and fifth
        // arguments as defaulted, so the nulls passed in those positions are not used.
        navigator.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_drawer, R.id.zenriNixFragment, null, navOptions, null, 20, null));
    }

    public static final void navigateToHome(NavigationDispatcher navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        // With popUpTo home kept in place and single top, choosing home from the drawer leaves one
        // home entry on the stack rather than adding another.
        navigator.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_drawer, R.id.homeFragment, null, navOptions, null, 20, null));
    }

    public static final void navigateToMail(NavigationDispatcher navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        navigator.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_drawer, R.id.mailFlowFragment, null, navOptions, null, 20, null));
    }

    public static final void navigateToMap(NavigationDispatcher navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        navigator.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_drawer, R.id.mapFragment, null, navOptions, null, 20, null));
    }

    public static final void navigateToMarket(NavigationDispatcher navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        navigator.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_drawer, R.id.marketFragment, null, navOptions, null, 20, null));
    }

    public static final void navigateToTavern(NavigationDispatcher navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<this>");
        navigator.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_drawer, R.id.tavernFragment, null, navOptions, null, 20, null));
    }
}
