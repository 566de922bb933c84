/*
 * Binds a problem row with a LinearLayout root holding a problem message TextView and a redirect
 * TextView used as a button. bind checks buttonRedirect first and text_problem second. It returns
 * the binding only when both exist; otherwise it throws with the first missing id's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class ProblemItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView buttonRedirect;

    @NonNull
    public final TextView textProblem;

    private ProblemItemBinding(@NonNull LinearLayout rootView, @NonNull TextView buttonRedirect,
            @NonNull TextView textProblem) {
        this.rootView = rootView;
        this.buttonRedirect = buttonRedirect;
        this.textProblem = textProblem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProblemItemBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it for the exception.
        int id;
        missingId: {
            // If both children are missing, the message names buttonRedirect, since it is checked
            // first.
            id = R.id.buttonRedirect;
            TextView buttonRedirect = ViewBindings.findChildViewById(rootView, id);
            if (buttonRedirect == null) {
                break missingId;
            }

            id = R.id.text_problem;
            TextView textProblem = ViewBindings.findChildViewById(rootView, id);
            if (textProblem == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException when the row's top view is not a
            // LinearLayout.
            return new ProblemItemBinding((LinearLayout) rootView, buttonRedirect, textProblem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
