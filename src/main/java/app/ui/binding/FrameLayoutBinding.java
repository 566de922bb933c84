/*
 * Wraps a layout whose only bound view is its FrameLayout root. bind rejects null with a
 * NullPointerException and any other view type with a ClassCastException from the cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout file.
 */
public final class FrameLayoutBinding implements ViewBinding {
    private final FrameLayout rootView;

    private FrameLayoutBinding(FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FrameLayoutBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new FrameLayoutBinding((FrameLayout) rootView);
    }
}
