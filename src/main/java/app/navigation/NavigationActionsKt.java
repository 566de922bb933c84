/*
 * Static helpers that each build one NavigationAction for the main fragment container and dispatch
 * it on the given dispatcher, which is checked under the receiver name <this>. Forward moves
 * target either a destination id with one of two shared animation sets, or an action id with
 * default options. Some carry a bundle of string or boolean arguments whose keys the target screen
 * must read back exactly. Several back helpers dispatch the identical NavigateBack event.
 */
package app.navigation;

import androidx.core.os.BundleKt;
import androidx.navigation.NavOptions;

import com.nordenor.as.heroeswm.R;

import common.CollectionUtils;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavigationAction;
import navigation.NavigationDispatcher;

public final class NavigationActionsKt {

    /**
     * Used by the slide-right helpers: the new screen slides in from the right while the old one
     * scales out, and popping reverses this with a scale-in and a slide-out to the right.
     */
    private static NavOptions slideRightOptions = new NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_right)
            .setExitAnim(R.anim.scale_out)
            .setPopEnterAnim(R.anim.scale_in)
            .setPopExitAnim(R.anim.slide_out_right)
            .build();

    /**
     * Same pattern for the create and post screens: entry uses slide_in_down, and popping exits
     * with slide_out_up.
     */
    private static NavOptions slideDownOptions = new NavOptions.Builder()
            .setEnterAnim(R.anim.slide_in_down)
            .setExitAnim(R.anim.scale_out)
            .setPopEnterAnim(R.anim.scale_in)
            .setPopExitAnim(R.anim.slide_out_up)
            .build();

    public static final void navigateToArmyInfo(NavigationDispatcher dispatcher, String armyInfoUrl) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        Intrinsics.checkNotNullParameter(armyInfoUrl, "armyInfoUrl");
        // The int before the trailing null is a bitmask of arguments that take their default
        // values: 4 for the bundle, 8 for the options and 16 for the fifth argument. Here 16 keeps
        // the given bundle and options and defaults only the fifth argument.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.armyInfoFragment, BundleKt.bundleOf(TuplesKt.to("KEY_ARMY_INFO_URL", armyInfoUrl)), slideRightOptions, null, 16, null);

        // Dispatching is the only side effect here; what happens to the event afterwards is up to
        // the dispatcher.
        dispatcher.dispatch(event);
    }

    public static final void navigateToFenlaZa(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        // 28 = 4 + 8 + 16 defaults the bundle, the options and the fifth argument, so the nulls
        // written in those slots are not the values used. The target is an action id, and this
        // file sets no animation for it.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_fenlaZaFragment, null, null, null, 28, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToCastle(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        // Reaches the castle through the drawer action, whereas navigateToCastleFragment goes
        // straight to the destination id with the slide-right animation.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_castleFragment, null, null, null, 28, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToCastleFragment(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        // 20 = 4 + 16 defaults the bundle and the fifth argument but applies slideRightOptions.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.castleFragment, null, slideRightOptions, null, 20, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToCreateCardGame(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        // Slide-down options with mask 20, so only the bundle and the fifth argument fall back to
        // their defaults.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.createCardGameFragment, null, slideDownOptions, null, 20, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToCreateZenriNix(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.createZenriNixFragment, null, slideDownOptions, null, 20, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToDevelopment(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_developmentFragment, null, null, null, 28, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToDevelopmentVoting(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_supportDevelopmentFragment_to_developmentVotingFragment, null, null, null, 28, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToFacility(NavigationDispatcher dispatcher, String facilityUrl) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        Intrinsics.checkNotNullParameter(facilityUrl, "facilityUrl");
        // Same destination as navigateToFacilityFragment, but this helper passes the facility URL
        // under KEY_FACILITY_URL while the other sends no arguments.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.facilityFragment, BundleKt.bundleOf(TuplesKt.to("KEY_FACILITY_URL", facilityUrl)), slideRightOptions, null, 16, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToFacilityFragment(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.facilityFragment, null, slideRightOptions, null, 20, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToHome(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        // navigateToHome, navigateToMainContainer, navigateToRoot and navigateToStart all dispatch
        // this same NavigateBack for the main container, so they behave identically. Giving one of
        // them a different target means editing only that method.
        NavigationAction event = new NavigationAction.NavigateBack(R.id.fragment_container_main);

        dispatcher.dispatch(event);
    }

    public static final void navigateToHuntersGuild(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_huntersGuildFragment, null, null, null, 28, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToInventory(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_inventoryFragment, null, null, null, 28, null);

        // Only this helper calls CollectionUtils.reset, and it does so before dispatching the
        // event.
        CollectionUtils.reset();
        dispatcher.dispatch(event);
    }

    public static final void navigateToLease(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.leaseFragment, null, slideRightOptions, null, 20, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToMailDetails(NavigationDispatcher dispatcher, String mailUrl) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        Intrinsics.checkNotNullParameter(mailUrl, "mailUrl");
        // 24 = 8 + 16 keeps the mail URL bundle and defaults the options and the fifth argument.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_mailDetailsFragment, BundleKt.bundleOf(TuplesKt.to("KEY_MAIL_URL", mailUrl)), null, null, 24, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToMainContainer(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction event = new NavigationAction.NavigateBack(R.id.fragment_container_main);

        dispatcher.dispatch(event);
    }

    public static final void navigateToMercenariesGuild(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_mercenariesGuildFragment, null, null, null, 28, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToPlayerInfo(NavigationDispatcher dispatcher, String playerId) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        // KEY_PLAYER_ID is shared with navigateToPlayerInfoFragment and navigateToTransferLog, so
        // renaming it means changing all three helpers and the reading side together.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_playerInfoFragment, BundleKt.bundleOf(TuplesKt.to("KEY_PLAYER_ID", playerId)), null, null, 24, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToPlayerInfoFragment(NavigationDispatcher dispatcher, String playerId) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        // Sends the same player id argument as navigateToPlayerInfo, but targets the destination
        // id directly with slideRightOptions instead of the drawer action.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.playerInfoFragment, BundleKt.bundleOf(TuplesKt.to("KEY_PLAYER_ID", playerId)), slideRightOptions, null, 16, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToPostLot(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.postLotFragment, null, slideDownOptions, null, 20, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToRecruiting(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_recruitingFragment, null, null, null, 28, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToRoot(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction event = new NavigationAction.NavigateBack(R.id.fragment_container_main);

        dispatcher.dispatch(event);
    }

    public static final void navigateToSettings(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_settingsFragment, null, null, null, 28, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToSkills(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.action_drawerFragment_to_skillsFragment, null, null, null, 28, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToStart(NavigationDispatcher dispatcher) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        NavigationAction event = new NavigationAction.NavigateBack(R.id.fragment_container_main);

        dispatcher.dispatch(event);
    }

    public static final void navigateToSupportDevelopment(NavigationDispatcher dispatcher, boolean playAnimation) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        // The boolean is boxed into the bundle under KEY_PLAY_SUBSCRIPTION_ANIMATION, and the
        // receiving screen must read it back as a boolean.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.supportDevelopmentFragment, BundleKt.bundleOf(TuplesKt.to("KEY_PLAY_SUBSCRIPTION_ANIMATION", Boolean.valueOf(playAnimation))), slideRightOptions, null, 16, null);

        dispatcher.dispatch(event);
    }

    public static final void navigateToTransferLog(NavigationDispatcher dispatcher, String playerId, String playerUsername) {
        Intrinsics.checkNotNullParameter(dispatcher, "<this>");
        Intrinsics.checkNotNullParameter(playerId, "playerId");
        Intrinsics.checkNotNullParameter(playerUsername, "playerUsername");
        // Two arguments share one bundle. The username key is lower-case unlike the other keys
        // here, so it must be read back with exactly that spelling.
        NavigationAction.NavigateForward event = new NavigationAction.NavigateForward(R.id.fragment_container_main, R.id.transferLogFragment, BundleKt.bundleOf(TuplesKt.to("KEY_PLAYER_ID", playerId), TuplesKt.to("key_player_username", playerUsername)), slideRightOptions, null, 16, null);

        dispatcher.dispatch(event);
    }
}
