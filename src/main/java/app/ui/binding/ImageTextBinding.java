/*
 * Binds a LinearLayout root to an image view and a warning text view. bind looks up image_mg and
 * then text_warning, and on the first miss throws a NullPointerException whose message carries
 * that id's resource name.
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
public final class ImageTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView image;

    public final TextView warningText;

    private ImageTextBinding(LinearLayout rootView, ImageView image,
            TextView warningText) {
        this.rootView = rootView;
        this.image = image;
        this.warningText = warningText;
    }

    public static ImageTextBinding bind(View rootView) {
        int id;
        // Breaking out of this labeled block skips construction, with id set to the lookup that
        // failed. When image_mg is absent, text_warning is not searched.
        missingId: {
            id = R.id.image_mg;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.text_warning;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            return new ImageTextBinding((LinearLayout) rootView, image, warningText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
