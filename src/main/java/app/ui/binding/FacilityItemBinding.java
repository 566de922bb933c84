/*
 * Holds a FrameLayout-rooted list item: an inner LinearLayout and three text views for
 * enrollability, name and wage. bind searches the four ids in a fixed order and throws at the
 * first one that is absent, naming it. All four must exist before a binding object is built.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class FacilityItemBinding implements ViewBinding {
    /**
     * The root is a FrameLayout; itemLayout is a separate descendant found by
     * layout_item_facility.
     */
    private final FrameLayout rootView;

    public final LinearLayout itemLayout;

    public final TextView enrollabilityText;

    public final TextView nameText;

    public final TextView wageText;

    private FacilityItemBinding(FrameLayout rootView, LinearLayout itemLayout,
            TextView enrollabilityText, TextView nameText,
            TextView wageText) {
        this.rootView = rootView;
        this.itemLayout = itemLayout;
        this.enrollabilityText = enrollabilityText;
        this.nameText = nameText;
        this.wageText = wageText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FacilityItemBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // The lookup order decides which id is reported when several are absent. With both
        // text_name and text_wage missing, id is text_name at the break, so only that one appears
        // in the message.
        missingId: {
            id = R.id.layout_item_facility;
            LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemLayout == null) {
                break missingId;
            }

            id = R.id.text_enrollability;
            TextView enrollabilityText = ViewBindings.findChildViewById(rootView, id);
            if (enrollabilityText == null) {
                break missingId;
            }

            id = R.id.text_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.text_wage;
            TextView wageText = ViewBindings.findChildViewById(rootView, id);
            if (wageText == null) {
                break missingId;
            }

            // The constructor arguments follow the lookup order, which here matches the field
            // order.
            return new FacilityItemBinding((FrameLayout) rootView, itemLayout, enrollabilityText,
                    nameText, wageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
