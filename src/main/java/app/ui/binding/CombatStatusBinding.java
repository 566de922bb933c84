/*
 * Binds a combat status panel laid out as a LinearLayout: three icons, two sub-layouts, two
 * progress bars and seven text views, fourteen child views in all. bind resolves every ID beneath
 * the given root in a fixed order and aborts with a NullPointerException at the first one it
 * cannot find. Only when all fourteen are present does it pass them, plus the root, positionally
 * to the private constructor. Instances are immutable holders; updating what the views display is
 * left to the caller.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CombatStatusBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The three ImageViews are bound in the order combat level, mana, troops, and bind looks them
     * up in that same order.
     */
    @NonNull
    public final ImageView combatLevelIcon;

    @NonNull
    public final ImageView manaIcon;

    @NonNull
    public final ImageView troopsIcon;

    /**
     * These two layouts are separate from the text and progress views of the same group. A caller
     * can therefore hide or show a whole group through its layout while still updating the
     * children directly.
     */
    @NonNull
    public final LinearLayout manaLayout;

    @NonNull
    public final LinearLayout troopsLayout;

    /**
     * Two ProgressBars are bound. Their range and value are not set here, so the caller sets both.
     */
    @NonNull
    public final ProgressBar currentLevelProgress;

    @NonNull
    public final ProgressBar troopsReadinessProgress;

    /**
     * Seven TextViews in a row means most constructor parameters share one type. The compiler
     * cannot catch two of them being passed in swapped positions, so the field order, the
     * parameter order and the final call in bind must be kept aligned by hand.
     */
    @NonNull
    public final TextView combatLevelDetailsText;

    @NonNull
    public final TextView currentLevelText;

    @NonNull
    public final TextView currentManaText;

    @NonNull
    public final TextView currentTroopsReadinessText;

    @NonNull
    public final TextView fractionNameText;

    @NonNull
    public final TextView manaNameText;

    @NonNull
    public final TextView troopsNameText;

    private CombatStatusBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView combatLevelIcon,
                                @NonNull ImageView manaIcon,
                                @NonNull ImageView troopsIcon,
                                @NonNull LinearLayout manaLayout,
                                @NonNull LinearLayout troopsLayout,
                                @NonNull ProgressBar currentLevelProgress,
                                @NonNull ProgressBar troopsReadinessProgress,
                                @NonNull TextView combatLevelDetailsText,
                                @NonNull TextView currentLevelText,
                                @NonNull TextView currentManaText,
                                @NonNull TextView currentTroopsReadinessText,
                                @NonNull TextView fractionNameText,
                                @NonNull TextView manaNameText,
                                @NonNull TextView troopsNameText) {
        this.rootView = rootView;
        this.combatLevelIcon = combatLevelIcon;
        this.manaIcon = manaIcon;
        this.troopsIcon = troopsIcon;
        this.manaLayout = manaLayout;
        this.troopsLayout = troopsLayout;
        this.currentLevelProgress = currentLevelProgress;
        this.troopsReadinessProgress = troopsReadinessProgress;
        this.combatLevelDetailsText = combatLevelDetailsText;
        this.currentLevelText = currentLevelText;
        this.currentManaText = currentManaText;
        this.currentTroopsReadinessText = currentTroopsReadinessText;
        this.fractionNameText = fractionNameText;
        this.manaNameText = manaNameText;
        this.troopsNameText = troopsNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CombatStatusBinding bind(@NonNull View rootView) {
        // The single id variable is overwritten before each lookup, so when a throw resolves the
        // resource name it reports the ID currently being searched.
        int id;
        
        // The search covers every descendant of the root, not just its direct children. If an ID
        // appears more than once, the first match in child order is bound.
        id = R.id.image_icon_combat_level;
        ImageView combatLevelIcon = ViewBindings.findChildViewById(rootView, id);
        if (combatLevelIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.image_icon_mana;
        ImageView manaIcon = ViewBindings.findChildViewById(rootView, id);
        if (manaIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.image_icon_troops;
        ImageView troopsIcon = ViewBindings.findChildViewById(rootView, id);
        if (troopsIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_mana;
        LinearLayout manaLayout = ViewBindings.findChildViewById(rootView, id);
        if (manaLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_troops;
        LinearLayout troopsLayout = ViewBindings.findChildViewById(rootView, id);
        if (troopsLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The IDs progress_current_level, text_current_level and text_fraction_name are also used
        // by the mastery progress binding. Each lookup is scoped to the root passed in, so the two
        // bindings do not collide as long as they are given different roots.
        id = R.id.progress_current_level;
        ProgressBar currentLevelProgress = ViewBindings.findChildViewById(rootView, id);
        if (currentLevelProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.progress_troops_readiness;
        ProgressBar troopsReadinessProgress = ViewBindings.findChildViewById(rootView, id);
        if (troopsReadinessProgress == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_combat_level_details;
        TextView combatLevelDetailsText = ViewBindings.findChildViewById(rootView, id);
        if (combatLevelDetailsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_current_level;
        TextView currentLevelText = ViewBindings.findChildViewById(rootView, id);
        if (currentLevelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_current_mana;
        TextView currentManaText = ViewBindings.findChildViewById(rootView, id);
        if (currentManaText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_current_troops_readiness;
        TextView currentTroopsReadinessText = ViewBindings.findChildViewById(rootView, id);
        if (currentTroopsReadinessText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_fraction_name;
        TextView fractionNameText = ViewBindings.findChildViewById(rootView, id);
        if (fractionNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_mana_name;
        TextView manaNameText = ViewBindings.findChildViewById(rootView, id);
        if (manaNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_troops_name;
        TextView troopsNameText = ViewBindings.findChildViewById(rootView, id);
        if (troopsNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The final cast to LinearLayout throws ClassCastException if the root is another
        // container type. This happens only after all fourteen lookups have succeeded.
        return new CombatStatusBinding((LinearLayout) rootView,
                combatLevelIcon,
                manaIcon,
                troopsIcon,
                manaLayout,
                troopsLayout,
                currentLevelProgress,
                troopsReadinessProgress,
                combatLevelDetailsText,
                currentLevelText,
                currentManaText,
                currentTroopsReadinessText,
                fractionNameText,
                manaNameText,
                troopsNameText);
    }
}
