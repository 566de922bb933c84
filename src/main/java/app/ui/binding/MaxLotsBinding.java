/*
 * Wraps a FrameLayout root and its single required TextView, found by ID in bind. bind throws a
 * NullPointerException naming that ID when the TextView is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class MaxLotsBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView maxLotsText;

    private MaxLotsBinding(FrameLayout rootView, TextView maxLotsText) {
        this.rootView = rootView;
        this.maxLotsText = maxLotsText;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaxLotsBinding bind(@NonNull View rootView) {
        // Only one lookup happens, so id can stay final, and the error message always names
        // text_max_lots_reached.
        final int id = R.id.text_max_lots_reached;
        TextView maxLotsText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (maxLotsText != null) {
            // The root must be a FrameLayout, and a root of any other type throws
            // ClassCastException.
            return new MaxLotsBinding((FrameLayout) rootView, maxLotsText);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
