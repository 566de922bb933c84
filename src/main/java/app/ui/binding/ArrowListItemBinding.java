/*
 * Holds typed references to a LinearLayout row and its three children: two text views and an arrow
 * image. bind looks up each child by id in a fixed order, stops at the first one that is absent
 * and throws with that view's resource name. getRoot hands back the same root that was passed to
 * bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class ArrowListItemBinding implements ViewBinding {
    /**
     * The view passed to bind, kept as a LinearLayout; bind's cast fails with ClassCastException
     * for any other root type.
     */
    private final LinearLayout rootView;

    public final TextView dateText;

    public final ImageView arrowImage;

    public final TextView titleText;

    private ArrowListItemBinding(LinearLayout rootView, TextView dateText,
            ImageView arrowImage, TextView titleText) {
        this.rootView = rootView;
        this.dateText = dateText;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ArrowListItemBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break leaves this block with id still holding the lookup that failed. For example, if
        // date_text is found but image_arrow is not, the message names image_arrow and title_text
        // is never searched.
        missingId: {
            id = R.id.date_text;
            TextView dateText = ViewBindings.findChildViewById(rootView, id);
            if (dateText == null) {
                break missingId;
            }

            id = R.id.image_arrow;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ArrowListItemBinding((LinearLayout) rootView, dateText, arrowImage,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
