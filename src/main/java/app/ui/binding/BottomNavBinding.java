/*
 * Wraps a LinearLayout root and the bottom navigation view inside it, and fails fast when that
 * child is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class BottomNavBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final BottomNavigationView bottomNavigation;

    private BottomNavBinding(LinearLayout rootView,
            BottomNavigationView bottomNavigation) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static BottomNavBinding bind(View rootView) {
        // findChildViewById searches the root's descendants and returns null when none carries the
        // id. That null is turned into a NullPointerException naming the id's resource.
        BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, R.id.bottom_navigation);
        if (bottomNavigation == null) {
            throw new NullPointerException("Missing required view with ID: "+rootView.getResources().getResourceName(R.id.bottom_navigation));
        }
        // The cast requires the root itself to be a LinearLayout.
        return new BottomNavBinding((LinearLayout) rootView, bottomNavigation);
    }
}
