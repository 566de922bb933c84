/*
 * Binds a layout whose root is itself a SwipeRefreshLayout to a required RecyclerView and two
 * required ViewStubs, all found by ID. The root is stored twice, as rootView and as refresh, so
 * callers can reach it by either name. bind throws a NullPointerException naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class RecyclerRefreshBinding3 implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    public final RecyclerView recycler;
    /**
     * Same object as rootView, because bind passes one cast reference for both.
     */
    public final SwipeRefreshLayout refresh;
    public final ViewStub fullscreenErrorStub;
    public final ViewStub fullscreenLoadingStub;

    private RecyclerRefreshBinding3(
            SwipeRefreshLayout rootView, RecyclerView recycler, SwipeRefreshLayout refresh,
            ViewStub fullscreenErrorStub, ViewStub fullscreenLoadingStub
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.fullscreenErrorStub = fullscreenErrorStub;
        this.fullscreenLoadingStub = fullscreenLoadingStub;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerRefreshBinding3 bind(@NonNull View rootView) {
        int id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            // The cast happens as soon as the recycler is found and before the stub lookups. A
            // root of the wrong type therefore throws ClassCastException even if a stub would also
            // be missing.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
            id = R.id.stub_fullscreen_error;
            ViewStub errorStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (errorStub != null) {
                id = R.id.stub_fullscreen_loading;
                ViewStub loadingStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (loadingStub != null) {
                    // refreshLayout is passed twice, filling both the root and the refresh field.
                    return new RecyclerRefreshBinding3(refreshLayout,
                            recycler, refreshLayout, errorStub, loadingStub);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
