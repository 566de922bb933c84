/*
 * Binds a LinearLayout root to its single required text view, create_text, and throws if that
 * child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class CreateTextBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView createText;

    private CreateTextBinding(LinearLayout rootView, TextView createText) {
        this.rootView = rootView;
        this.createText = createText;
    }

    public static CreateTextBinding bind(View rootView) {
        // The id is kept in a local so the same value drives both the lookup and the resource name
        // in the error message.
        int id = R.id.create_text;
        TextView createText = ViewBindings.findChildViewById(rootView, id);
        if (createText == null) {
            throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the root is not a LinearLayout.
        return new CreateTextBinding((LinearLayout) rootView, createText);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
