/*
 * Wraps a layout that is a single TextView. bind rejects null with a NullPointerException and
 * fails at the cast for any other view type; getRoot returns that TextView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout file.
 */
public final class TextRootBinding implements ViewBinding {
    private final TextView rootView;

    private TextRootBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TextRootBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextRootBinding((TextView) rootView);
    }
}
