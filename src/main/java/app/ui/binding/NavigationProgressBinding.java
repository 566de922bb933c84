/*
 * Binds a ConstraintLayout root to a navigation frame, a progress bar and a covering FrameLayout.
 * bind casts the root first, then looks up the three children in order and throws naming the first
 * absent id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class NavigationProgressBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FrameLayout navigationFrame;

    public final ProgressBar progressBar;

    public final FrameLayout coverView;

    private NavigationProgressBinding(ConstraintLayout rootView, ConstraintLayout rootLayout,
            FrameLayout navigationFrame, ProgressBar progressBar,
            FrameLayout coverView) {
        this.rootView = rootView;
        this.navigationFrame = navigationFrame;
        this.progressBar = progressBar;
        this.coverView = coverView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static NavigationProgressBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Children are checked in the order frame_navigation, progress_bar, view_cover. With
        // progress_bar and view_cover both absent, id stays at progress_bar and only that one is
        // named.
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
            // ClassCastException even when all three children exist.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;

            id = R.id.frame_navigation;
            FrameLayout navigationFrame = ViewBindings.findChildViewById(rootView, id);
            if (navigationFrame == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.view_cover;
            FrameLayout coverView = ViewBindings.findChildViewById(rootView, id);
            if (coverView == null) {
                break missingId;
            }

            return new NavigationProgressBinding(rootLayout, rootLayout, navigationFrame,
                    progressBar, coverView);
        }
        // getResourceName resolves the id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
