/*
 * Binds a mastery progress row, rooted at a LinearLayout: an icon, a progress bar and three text
 * views. bind resolves the five IDs beneath the given root in order, throwing NullPointerException
 * with the resource name of the first one that is absent. It then passes the results to the
 * private constructor, whose final public fields give callers typed access. Setting progress
 * values and texts is left to the caller.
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

public final class MasteryProgressBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView levelIcon;

    /**
     * The progress bar's maximum and current value are not set here. They come from the layout or
     * from the caller.
     */
    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView currentLevelText;

    @NonNull
    public final TextView fractionNameText;

    @NonNull
    public final TextView progressDetailsText;

    /**
     * Three parameters share the TextView type, so the final call in bind must pass them in
     * exactly this order. A swap would compile but wire the wrong text views.
     */
    private MasteryProgressBinding(@NonNull LinearLayout rootView,
                                   @NonNull ImageView levelIcon,
                                   @NonNull ProgressBar progressBar,
                                   @NonNull TextView currentLevelText,
                                   @NonNull TextView fractionNameText,
                                   @NonNull TextView progressDetailsText) {
        this.rootView = rootView;
        this.levelIcon = levelIcon;
        this.progressBar = progressBar;
        this.currentLevelText = currentLevelText;
        this.fractionNameText = fractionNameText;
        this.progressDetailsText = progressDetailsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MasteryProgressBinding bind(@NonNull View rootView) {
        int id;
        
        id = R.id.image_icon_mastery_level;
        ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
        if (levelIcon == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // This ID and the two text IDs after it are also used by the combat status binding.
        // Lookups are limited to the subtree of the root passed in, so each binding picks up its
        // own views as long as the roots differ.
        id = R.id.progress_current_level;
        ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_current_level;
        TextView currentLevelText = ViewBindings.findChildViewById(rootView, id);
        if (currentLevelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_fraction_name;
        TextView fractionNameText = ViewBindings.findChildViewById(rootView, id);
        if (fractionNameText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_progress_details;
        TextView progressDetailsText = ViewBindings.findChildViewById(rootView, id);
        if (progressDetailsText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout only after all five lookups succeed. Another root type
        // throws ClassCastException here.
        return new MasteryProgressBinding((LinearLayout) rootView,
                levelIcon,
                progressBar,
                currentLevelText,
                fractionNameText,
                progressDetailsText);
    }
}
