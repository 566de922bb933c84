/*
 * Holds a LinearLayout header row with its required ImageView and TextView children, found once by
 * ID in bind. bind either returns a binding with both children set or throws an error naming the
 * child that was missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class ExpandableHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView expandCollapseImage;
    public final TextView headerText;

    private ExpandableHeaderBinding(
            LinearLayout rootView, ImageView expandCollapseImage, TextView headerText
    ) {
        this.rootView = rootView;
        this.expandCollapseImage = expandCollapseImage;
        this.headerText = headerText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExpandableHeaderBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress, so if image_expand_collapse is found but text_header
        // is not, the error message names text_header.
        int id = R.id.image_expand_collapse;
        ImageView collapseImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (collapseImage != null) {
            id = R.id.text_header;
            TextView headerText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (headerText != null) {
                // The root is cast without a check, so a root that is not a LinearLayout throws
                // ClassCastException.
                return new ExpandableHeaderBinding((LinearLayout) rootView, collapseImage, headerText);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
