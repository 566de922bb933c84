/*
 * Binds a LinearLayout root to eleven required children, looked up by ID in a fixed order: four
 * LinearLayout sections, six TextViews and one plain View. bind runs the lookups as a chain of
 * nested null checks and builds the binding only when every one succeeds. The first miss drops
 * straight to the shared error path below the chain. All fields are final and are assigned once in
 * the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class BattleDetailsBinding implements ViewBinding {
    /**
     * Holds the root passed to bind under its concrete type, so getRoot can return a LinearLayout
     * without a cast at call sites.
     */
    private final LinearLayout rootView;

    public final LinearLayout layoutDescription;
    public final LinearLayout layoutTeamComposition;
    public final LinearLayout teamsLayout;
    public final LinearLayout layoutTime;
    public final TextView battleTimerText;
    public final TextView beginsInText;
    public final TextView descriptionText;
    public final TextView levelsText;
    public final TextView teamsCompositionText;
    public final TextView typeText;
    /**
     * Typed only as View because bind stores whatever view carries this ID without casting it, so
     * any widget type is accepted here.
     */
    public final View viewJoinedBattle;

    /**
     * Private so that instances come only from bind, which passes a constructor argument only
     * after its null check has passed.
     */
    private BattleDetailsBinding(
            LinearLayout rootView, LinearLayout layoutDescription,
            LinearLayout layoutTeamComposition, LinearLayout teamsLayout,
            LinearLayout layoutTime, TextView battleTimerText, TextView beginsInText,
            TextView descriptionText, TextView levelsText,
            TextView teamsCompositionText, TextView typeText, View viewJoinedBattle
    ) {
        this.rootView = rootView;
        this.layoutDescription = layoutDescription;
        this.layoutTeamComposition = layoutTeamComposition;
        this.teamsLayout = teamsLayout;
        this.layoutTime = layoutTime;
        this.battleTimerText = battleTimerText;
        this.beginsInText = beginsInText;
        this.descriptionText = descriptionText;
        this.levelsText = levelsText;
        this.teamsCompositionText = teamsCompositionText;
        this.typeText = typeText;
        this.viewJoinedBattle = viewJoinedBattle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BattleDetailsBinding bind(@NonNull View rootView) {
        // The lookups run in this order, and id is reassigned before each one, so when a check
        // fails id still holds the ID of that missing view. For example, if the four layouts and
        // text_battle_timer are found but text_begins_in is not, control skips the remaining
        // lookups and the error names text_begins_in.
        int id = R.id.layout_description;
        LinearLayout layoutDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (layoutDescription != null) {
            id = R.id.layout_team_composition;
            LinearLayout layoutTeamComposition = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutTeamComposition != null) {
                id = R.id.layout_teams;
                LinearLayout teamsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (teamsLayout != null) {
                    id = R.id.layout_time;
                    LinearLayout layoutTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (layoutTime != null) {
                        id = R.id.text_battle_timer;
                        TextView battleTimerText = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (battleTimerText != null) {
                            id = R.id.text_begins_in;
                            TextView beginsInText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (beginsInText != null) {
                                id = R.id.text_description;
                                TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (descriptionText != null) {
                                    id = R.id.text_levels;
                                    TextView levelsText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (levelsText != null) {
                                        id = R.id.text_teams_composition;
                                        TextView teamsCompositionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (teamsCompositionText != null) {
                                            id = R.id.text_type;
                                            TextView typeText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (typeText != null) {
                                                id = R.id.view_joined_battle;
                                                // Unlike the other lookups there is no cast here, so
                                                // a missing view is the only way this step can fail.
                                                View viewJoinedBattle = ViewBindings.findChildViewById(rootView, id);
                                                if (viewJoinedBattle != null) {
                                                    // Reached only after all eleven null checks pass.
                                                    // The unchecked cast of the root throws
                                                    // ClassCastException if the inflated root is not a
                                                    // LinearLayout.
                                                    return new BattleDetailsBinding((LinearLayout) rootView,
                                                            layoutDescription, layoutTeamComposition,
                                                            teamsLayout, layoutTime, battleTimerText,
                                                            beginsInText, descriptionText, levelsText,
                                                            teamsCompositionText, typeText, viewJoinedBattle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the stored numeric ID into its full resource name for the message.
        // It throws Resources.NotFoundException if the ID is not defined in the root's resources.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
