/*
 * Binds a screen rooted at a ConstraintLayout that holds a floating action button and an included
 * main toolbar. bind finds the button, then finds the toolbar's root view and delegates its
 * children to ToolbarSubtitleBinding.bind. It throws NullPointerException naming the first missing
 * ID and builds the immutable holder only after both steps succeed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MainFabBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final ToolbarSubtitleBinding toolbar;

    private MainFabBinding(@NonNull ConstraintLayout rootView,
                           @NonNull FloatingActionButton fab,
                           @NonNull ToolbarSubtitleBinding toolbar) {
        this.rootView = rootView;
        this.fab = fab;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainFabBinding bind(@NonNull View rootView) {
        int id;
        
        id = R.id.fab;
        FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
        if (fab == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Found as a plain View by the include's ID and then handed to the nested binding. An
        // error inside ToolbarSubtitleBinding.bind propagates out of this method.
        id = R.id.toolbar_custom_main;
        android.view.View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        ToolbarSubtitleBinding toolbar = ToolbarSubtitleBinding.bind(toolbarView);

        // Throws ClassCastException if the root is not a ConstraintLayout, after the button and
        // toolbar have been found.
        return new MainFabBinding((ConstraintLayout) rootView,
                fab,
                toolbar);
    }
}
