/*
 * Binds a LinearLayout root to two required ImageViews and two required TextViews, looked up by ID
 * in bind. bind returns a binding only if all four are present, and otherwise throws a
 * NullPointerException that names the missing ID.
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

public final class ReadyStatusBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Holds the child with ID image, which cannot be the root itself because findChildViewById
     * searches only below the root.
     */
    public final ImageView image;
    public final ImageView imageArrow;
    public final TextView textTillReady;
    public final TextView textTitle;

    private ReadyStatusBinding(
            LinearLayout rootView, ImageView image, ImageView imageArrow,
            TextView textTillReady, TextView textTitle
    ) {
        this.rootView = rootView;
        this.image = image;
        this.imageArrow = imageArrow;
        this.textTillReady = textTillReady;
        this.textTitle = textTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ReadyStatusBinding bind(@NonNull View view) {
        // id is reassigned before each lookup. If image_arrow is missing, for example, both text
        // lookups are skipped and the message names image_arrow.
        int id = R.id.image;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
        if (image != null) {
            id = R.id.image_arrow;
            ImageView imageArrow = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imageArrow != null) {
                id = R.id.text_till_ready;
                TextView textTillReady = (TextView) ViewBindings.findChildViewById(view, id);
                if (textTillReady != null) {
                    id = R.id.text_title;
                    TextView textTitle = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textTitle != null) {
                        // The root is cast to LinearLayout without a check, so a root of another
                        // type throws ClassCastException.
                        return new ReadyStatusBinding((LinearLayout) view,
                                image, imageArrow, textTillReady, textTitle);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
