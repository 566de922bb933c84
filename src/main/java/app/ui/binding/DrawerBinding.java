/*
 * Binds a LinearLayout root that holds a drawer layout, a navigation view and an included content
 * view, and wraps the content view in its own MainFabBinding. bind resolves the three ids in order
 * and reports the first missing one by resource name. The nested binding is built only after its
 * view is found, so its own failures surface from MainFabBinding.bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class DrawerBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * A nested binding rather than a raw view; its root is the view with id stub_content_drawer.
     */
    public final MainFabBinding contentDrawer;

    public final DrawerLayout drawerLayout;

    public final NavigationView navigationView;

    /**
     * The parameter order differs from the field order: the nested binding comes last.
     */
    private DrawerBinding(LinearLayout rootView, DrawerLayout drawerLayout,
            NavigationView navigationView, MainFabBinding contentDrawer) {
        this.rootView = rootView;
        this.contentDrawer = contentDrawer;
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DrawerBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.drawer_layout;
            DrawerLayout drawerLayout = ViewBindings.findChildViewById(rootView, id);
            if (drawerLayout == null) {
                break missingId;
            }

            id = R.id.navigation_view;
            NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
            if (navigationView == null) {
                break missingId;
            }

            id = R.id.stub_content_drawer;
            View contentDrawer = ViewBindings.findChildViewById(rootView, id);
            if (contentDrawer == null) {
                break missingId;
            }
            // Exceptions from MainFabBinding.bind pass through unchanged and are not rewritten
            // into this method's missing-view message.
            MainFabBinding binding_contentDrawer = MainFabBinding.bind(contentDrawer);

            return new DrawerBinding((LinearLayout) rootView, drawerLayout, navigationView,
                    binding_contentDrawer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
