/*
 * Binds a LinearLayout list screen: a RecyclerView, a swipe-refresh container, error and loading
 * ViewStubs, and a toolbar wrapped in CustomToolbarBackBinding. bind finds the five ids in order
 * and reports the first missing one by resource name. It builds the nested toolbar binding only
 * after the toolbar's view is found.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class RefreshListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * These stub fields keep referring to the ViewStub objects. After a stub is inflated it is
     * gone from the hierarchy, so the inflated view must be reached another way, such as the value
     * inflate returns.
     */
    public final ViewStub errorStub;

    public final ViewStub loadingStub;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recyclerView;

    /**
     * A nested binding whose root is the view with id toolbar_custom_back; its own bind decides
     * what that view must contain.
     */
    public final CustomToolbarBackBinding toolbar;

    private RefreshListBinding(LinearLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, ViewStub errorStub,
            ViewStub loadingStub, CustomToolbarBackBinding toolbar) {
        this.rootView = rootView;
        this.errorStub = errorStub;
        this.loadingStub = loadingStub;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static RefreshListBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.stub_fullscreen_error;
            ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
            if (errorStub == null) {
                break missingId;
            }

            id = R.id.stub_fullscreen_loading;
            ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
            if (loadingStub == null) {
                break missingId;
            }

            id = R.id.toolbar_custom_back;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Any exception from CustomToolbarBackBinding.bind propagates as is, without this
            // method's missing-view message.
            CustomToolbarBackBinding binding_toolbar = CustomToolbarBackBinding.bind(toolbar);

            return new RefreshListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    errorStub, loadingStub, binding_toolbar);
        }
        // id is the last id assigned before the break. If refresh is absent, the message names
        // refresh even when later stubs are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
