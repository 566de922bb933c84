/*
 * Binds a LinearLayout root to a RecyclerView, a SwipeRefreshLayout, two ViewStubs and a toolbar
 * view, all required and all found by ID. The toolbar view is passed to
 * CustomToolbarBackBinding.bind, so the result holds a nested binding rather than a bare view.
 * bind throws a NullPointerException naming the first ID missing from its own chain.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class RecyclerToolbarBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    public final ViewStub fullscreenErrorStub;
    public final ViewStub fullscreenLoadingStub;
    /**
     * Holds the nested binding created in bind from the view with ID toolbar_custom_back, rather
     * than the raw view.
     */
    public final CustomToolbarBackBinding toolbarCustomBack;

    private RecyclerToolbarBinding(
            LinearLayout rootView, RecyclerView recycler, SwipeRefreshLayout refresh,
            ViewStub fullscreenErrorStub, ViewStub fullscreenLoadingStub,
            CustomToolbarBackBinding toolbarCustomBack
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.fullscreenErrorStub = fullscreenErrorStub;
        this.fullscreenLoadingStub = fullscreenLoadingStub;
        this.toolbarCustomBack = toolbarCustomBack;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerToolbarBinding bind(@NonNull View rootView) {
        // The lookups run in the order recycler, refresh, stub_fullscreen_error,
        // stub_fullscreen_loading, toolbar_custom_back, and id records the current one. If refresh
        // is missing, the message names refresh and no later lookup runs.
        int id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.refresh;
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refresh != null) {
                id = R.id.stub_fullscreen_error;
                ViewStub errorStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (errorStub != null) {
                    id = R.id.stub_fullscreen_loading;
                    ViewStub loadingStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                    if (loadingStub != null) {
                        id = R.id.toolbar_custom_back;
                        // Kept as a plain View because it is only handed on to the nested bind
                        // call below.
                        View toolbarCustomBack = ViewBindings.findChildViewById(rootView, id);
                        if (toolbarCustomBack != null) {
                            // Any exception thrown inside CustomToolbarBackBinding.bind propagates
                            // out of this method unchanged and never reaches the error path at the
                            // bottom.
                            CustomToolbarBackBinding toolbar =
                                    CustomToolbarBackBinding.bind(toolbarCustomBack);
                            return new RecyclerToolbarBinding((LinearLayout) rootView,
                                    recycler, refresh, errorStub, loadingStub, toolbar);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
