/*
 * Wraps an inflated LinearLayout and exposes three required TextView children, each found once by
 * ID, so callers read fields instead of repeating lookups. The static bind method is the only way
 * to create an instance, and it either returns a binding with every field set or throws.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class AwardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView awardText;
    public final TextView acceptButtonText;
    public final TextView descriptionText;

    private AwardBinding(
            LinearLayout rootView, TextView awardText,
            TextView acceptButtonText, TextView descriptionText
    ) {
        this.rootView = rootView;
        this.awardText = awardText;
        this.acceptButtonText = acceptButtonText;
        this.descriptionText = descriptionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AwardBinding bind(@NonNull View rootView) {
        // id is overwritten before each lookup, so on failure it still holds the ID of the first
        // view not found. For example, if text_award is found but text_button_accept is not, the
        // error names text_button_accept.
        int id = R.id.text_award;
        TextView awardText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (awardText != null) {
            id = R.id.text_button_accept;
            TextView acceptButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (acceptButtonText != null) {
                id = R.id.text_description;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (descriptionText != null) {
                    // The root is cast without a check, so a root that is not a LinearLayout
                    // throws ClassCastException instead of the missing-view error.
                    return new AwardBinding((LinearLayout) rootView,
                            awardText, acceptButtonText, descriptionText);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
