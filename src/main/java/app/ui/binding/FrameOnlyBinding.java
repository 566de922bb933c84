/*
 * Wraps a FrameLayout root with no child references. bind throws NullPointerException for a null
 * view and ClassCastException when the view is not a FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout file.
 */
public final class FrameOnlyBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FrameOnlyBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameOnlyBinding bind(View rootView) {
        // No child ids are looked up, so this check is the only validation before the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FrameOnlyBinding((FrameLayout) rootView);
    }
}
