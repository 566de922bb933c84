/*
 * Gives typed access to a layout made of one TextView and nothing else, which getRoot returns
 * unchanged.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A view binding for a layout file.
 */
public final class TextRootBinding2 implements ViewBinding {
    private final TextView rootView;

    private TextRootBinding2(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static TextRootBinding2 bind(View rootView) {
        // Only null is checked explicitly; a view of another type fails at the cast with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TextRootBinding2((TextView) rootView);
    }
}
