/*
 * Binds a Toolbar root holding one TextView under the id title, exposed as the field title. It is
 * also the nested toolbar binding that ListScreenBinding2 builds from its toolbar_custom_back
 * child.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class ToolbarTitleBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    @NonNull
    public final TextView title;

    /**
     * The parameter is named titleText but is stored in the field title; both refer to the
     * TextView found at R.id.title.
     */
    private ToolbarTitleBinding(@NonNull Toolbar rootView, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.title = titleText;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarTitleBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new ToolbarTitleBinding((Toolbar) rootView, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
