/*
 * Binds an already inflated overlay layout, whose root is a FrameLayout, to typed fields for its
 * mute image, overlay container and next-screen text button. Callers pass the root view to bind,
 * which looks up each child by resource id in a fixed order. It then either returns a fully
 * populated instance or throws. No inflate method is offered, so the view tree must be created
 * elsewhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class AdOverlayBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView imageMute;

    @NonNull
    public final LinearLayout layoutOverlay;

    @NonNull
    public final TextView textButtonNextScreenAd;

    private AdOverlayBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageMute,
            @NonNull LinearLayout layoutOverlay, @NonNull TextView textButtonNextScreenAd) {
        this.rootView = rootView;
        this.imageMute = imageMute;
        this.layoutOverlay = layoutOverlay;
        this.textButtonNextScreenAd = textButtonNextScreenAd;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Checks children in the order image_mute, layout_overlay, text_button_next_screen_ad, and
     * reports only the first one that is absent. For example, if the last two are both missing,
     * the message names layout_overlay.
     */
    @NonNull
    public static AdOverlayBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it for the exception.
        int id;
        missingId: {
            id = R.id.image_mute;
            ImageView imageMute = ViewBindings.findChildViewById(rootView, id);
            if (imageMute == null) {
                break missingId;
            }

            id = R.id.layout_overlay;
            LinearLayout layoutOverlay = ViewBindings.findChildViewById(rootView, id);
            if (layoutOverlay == null) {
                break missingId;
            }

            id = R.id.text_button_next_screen_ad;
            TextView textButtonNextScreenAd = ViewBindings.findChildViewById(rootView, id);
            if (textButtonNextScreenAd == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the given root is not a FrameLayout, even when
            // every child was found.
            return new AdOverlayBinding((FrameLayout) rootView, imageMute, layoutOverlay,
                    textButtonNextScreenAd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
