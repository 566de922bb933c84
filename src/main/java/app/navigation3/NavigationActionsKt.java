/*
 * Kotlin-style extension functions on NavigationDispatcher that turn named app moves into
 * NavigationAction objects aimed at the fragment_container_app host, then hand each one to
 * dispatch. Every function first rejects a null receiver. It then builds either a NavigateBack for
 * that container or a NavigateForward carrying a destination or action id, an optional argument
 * Bundle and optional NavOptions. Three shared NavOptions decide what is popped from the back
 * stack and which slide animations run between the login and main screens.
 */
package app.navigation3;

import androidx.navigation.NavOptions;

import com.nordenor.as.heroeswm.R;

import androidx.core.os.BundleKt;

import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationAction;
import navigation.NavigationDispatcher;

import kotlin.TuplesKt;

public final class NavigationActionsKt {
    /**
     * Pops back to loginFragment inclusively, so login leaves the back stack and Back from main
     * cannot return to it.
     */
    private static NavOptions loginOptions = new NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).build();
    /**
     * Same inclusive pop of loginFragment as loginOptions, plus a slide that enters from the right
     * and exits to the left.
     */
    private static NavOptions loginSlideOptions = new NavOptions.Builder().setPopUpTo(R.id.loginFragment, true).setEnterAnim(R.anim.slide_in_right).setExitAnim(R.anim.slide_out_left).build();
    /**
     * Mirror of loginSlideOptions for the opposite direction: pops mainFragment inclusively so
     * main leaves the back stack, and slides in from the left and out to the right.
     */
    private static NavOptions mainSlideOptions = new NavOptions.Builder().setPopUpTo(R.id.mainFragment, true).setEnterAnim(R.anim.slide_in_left).setExitAnim(R.anim.slide_out_right).build();

    /**
     * navigateToRoot, navigateToStart and navigateToHome all dispatch the same NavigateBack on the
     * app container, so they differ only by name.
     */
    public static final void navigateToRoot(NavigationDispatcher navigationDispatcher) {
        // The receiver is reported as "<this>" if the dispatcher is null; the check throws before
        // anything is dispatched.
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        navigationDispatcher.dispatch(new NavigationAction.NavigateBack(R.id.fragment_container_app));
    }

    public static final void navigateToStart(NavigationDispatcher navigationDispatcher) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        navigationDispatcher.dispatch(new NavigationAction.NavigateBack(R.id.fragment_container_app));
    }

    public static final void navigateToHome(NavigationDispatcher navigationDispatcher) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        navigationDispatcher.dispatch(new NavigationAction.NavigateBack(R.id.fragment_container_app));
    }

    public static final void navigateToMainAnimated(NavigationDispatcher navigationDispatcher) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        // Uses loginSlideOptions, so Back from main cannot return to login and the move is
        // animated; navigateToMain differs only in using loginOptions, which sets no animation.
        navigationDispatcher.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_app, R.id.mainFragment, null, loginSlideOptions, null, 16, null));
    }

    public static final void navigateToMain(NavigationDispatcher navigationDispatcher) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        navigationDispatcher.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_app, R.id.mainFragment, null, loginOptions, null, 16, null));
    }

    public static final void navigateToAutoBattleResults(NavigationDispatcher navigationDispatcher) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        // No Bundle or NavOptions are supplied, so the destination gets no arguments and nothing
        // is popped from the back stack.
        navigationDispatcher.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_app, R.id.action_mainFragment_to_autoBattleResultsFragment, null, null, null, 28, null));
    }

    public static final void navigateToBattle(NavigationDispatcher navigationDispatcher, String battleLink) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        Intrinsics.checkNotNullParameter(battleLink, "battleLink");
        // The link is stored under the string key KEY_BATTLE_LINK, which the receiving screen must
        // read by that exact key; a null link throws at the check above before dispatch.
        navigationDispatcher.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_app, R.id.action_mainFragment_to_battleFragment, BundleKt.bundleOf(TuplesKt.to("KEY_BATTLE_LINK", battleLink)), null, null, 24, null));
    }

    public static final void navigateToCards(NavigationDispatcher navigationDispatcher, String url) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        // Same shape as navigateToBattle, with the url stored under KEY_CARD_GAME_URL.
        navigationDispatcher.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_app, R.id.action_mainFragment_to_cardsFragment, BundleKt.bundleOf(TuplesKt.to("KEY_CARD_GAME_URL", url)), null, null, 24, null));
    }

    public static final void navigateToLogin(NavigationDispatcher navigationDispatcher) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        // mainSlideOptions pops mainFragment inclusively, so after moving to login there is no
        // main screen to go Back to.
        navigationDispatcher.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_app, R.id.loginFragment, null, mainSlideOptions, null, 16, null));
    }

    public static final void navigateToLoginCantRelogin(NavigationDispatcher navigationDispatcher) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        // Identical to navigateToLogin except for a Bundle whose KEY_CANT_RELOGIN entry is
        // Boolean.TRUE; navigateToLogin sends no such entry.
        navigationDispatcher.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_app, R.id.loginFragment, BundleKt.bundleOf(TuplesKt.to("KEY_CANT_RELOGIN", Boolean.TRUE)), mainSlideOptions, null, 16, null));
    }

    public static final void navigateToTravelling(NavigationDispatcher navigationDispatcher, int travelingTime) {
        Intrinsics.checkNotNullParameter(navigationDispatcher, "<this>");
        // The int is boxed into an Integer under KEY_TRAVELING_TIME; any value, including zero or
        // a negative one, is passed through unchecked.
        navigationDispatcher.dispatch(new NavigationAction.NavigateForward(R.id.fragment_container_app, R.id.action_mainFragment_to_travellingFragment, BundleKt.bundleOf(TuplesKt.to("KEY_TRAVELING_TIME", Integer.valueOf(travelingTime))), null, null, 24, null));
    }
}
