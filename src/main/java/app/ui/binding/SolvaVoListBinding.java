/*
 * Binds a LinearLayout list screen to a RecyclerView, a swipe-refresh container and four ViewStubs
 * for empty, error, loading and no-marketplace states. bind checks six ids in a fixed order and
 * throws a NullPointerException naming the first one that is absent. No binding is created unless
 * all six resolve.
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
public final class SolvaVoListBinding implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Filled from the view with id stub_empty_my_lots. The field name and the id differ, so search
     * by the id when tracing the layout.
     */
    public final ViewStub stubEmptySolvaVo;

    public final ViewStub stubFullscreenError;

    public final ViewStub stubFullscreenLoading;

    public final ViewStub stubNoMarketplace;

    public final SwipeRefreshLayout refreshLayout;

    public final RecyclerView recycler;

    /**
     * The arguments follow the lookup order in bind, with the recycler and refresh layout first,
     * while the fields declare the stubs first. Mixing up the four ViewStub parameters would
     * compile silently.
     */
    private SolvaVoListBinding(LinearLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout refreshLayout, ViewStub emptyStub,
            ViewStub errorStub, ViewStub loadingStub,
            ViewStub noMarketplaceStub) {
        this.rootView = rootView;
        this.stubEmptySolvaVo = emptyStub;
        this.stubFullscreenError = errorStub;
        this.stubFullscreenLoading = loadingStub;
        this.stubNoMarketplace = noMarketplaceStub;
        this.refreshLayout = refreshLayout;
        this.recycler = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SolvaVoListBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Order matters for the error message. With stub_fullscreen_error and stub_no_marketplace
        // both missing, the break happens at stub_fullscreen_error, and that is the only id
        // reported.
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

            id = R.id.stub_empty_my_lots;
            ViewStub emptyStub = ViewBindings.findChildViewById(rootView, id);
            if (emptyStub == null) {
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

            id = R.id.stub_no_marketplace;
            ViewStub noMarketplaceStub = ViewBindings.findChildViewById(rootView, id);
            if (noMarketplaceStub == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the root is not a LinearLayout, and it
            // runs only after all six lookups succeed.
            return new SolvaVoListBinding((LinearLayout) rootView, recyclerView, refreshLayout,
                    emptyStub, errorStub, loadingStub, noMarketplaceStub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
