/*
 * Binds a LinearLayout screen root to a swipe-refresh container, five ViewStubs for error,
 * loading, lot-limit, empty-new-lot and ad-overlay states, and two nested bindings for a
 * lot-posting view and a toolbar. bind walks eight lookups in a fixed order and stops at the first
 * missing id, naming it in the exception. Each nested binding is built as soon as its host view is
 * found, so a failure inside LotPostingBinding.bind occurs before the later stubs are checked.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class LotsListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ViewStub stubFullscreenError;

    public final ViewStub stubFullscreenLoading;

    public final ViewStub stubMaxLotsReached;

    /**
     * Despite the stub prefix, this holds a LotPostingBinding built from the view with id
     * stub_new_lot, not a ViewStub.
     */
    public final LotPostingBinding stubNewLot;

    public final ViewStub stubNewLotEmpty;

    public final ViewStub stubOverlayNextScreenAd;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * A nested binding over the view with id toolbar_custom_back.
     */
    public final ToolbarTitleBinding toolbar;

    /**
     * The arguments follow bind's lookup order, not the field order. Swapping two ViewStub
     * arguments would still compile but would bind the wrong stubs.
     */
    private LotsListBinding(LinearLayout rootView, SwipeRefreshLayout refreshLayout,
            ViewStub errorStub, ViewStub loadingStub, ViewStub maxLotsStub,
            LotPostingBinding newLotBinding, ViewStub newLotEmptyStub,
            ViewStub overlayAdStub, ToolbarTitleBinding toolbar) {
        this.rootView = rootView;
        this.stubFullscreenError = errorStub;
        this.stubFullscreenLoading = loadingStub;
        this.stubMaxLotsReached = maxLotsStub;
        this.stubNewLot = newLotBinding;
        this.stubNewLotEmpty = newLotEmptyStub;
        this.stubOverlayNextScreenAd = overlayAdStub;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LotsListBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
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

            id = R.id.stub_max_lots_reached;
            ViewStub maxLotsStub = ViewBindings.findChildViewById(rootView, id);
            if (maxLotsStub == null) {
                break missingId;
            }

            id = R.id.stub_new_lot;
            View newLot = ViewBindings.findChildViewById(rootView, id);
            if (newLot == null) {
                break missingId;
            }
            // Building the nested binding here means any exception it throws escapes before
            // stub_new_lot_empty and the later ids are looked up.
            LotPostingBinding binding_newLot = LotPostingBinding.bind(newLot);

            id = R.id.stub_new_lot_empty;
            ViewStub newLotEmptyStub = ViewBindings.findChildViewById(rootView, id);
            if (newLotEmptyStub == null) {
                break missingId;
            }

            id = R.id.stub_overlay_next_screen_ad;
            ViewStub overlayAdStub = ViewBindings.findChildViewById(rootView, id);
            if (overlayAdStub == null) {
                break missingId;
            }

            // The toolbar is found as a plain View for ToolbarTitleBinding.bind. Its
            // exceptions also pass through unchanged.
            id = R.id.toolbar_custom_back;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

            return new LotsListBinding((LinearLayout) rootView, refreshLayout, errorStub, loadingStub,
                    maxLotsStub, binding_newLot, newLotEmptyStub, overlayAdStub, binding_toolbar);
        }
        // This is reached only through a break, so id is the first id in lookup order that
        // returned null. For example, a layout lacking both stub_max_lots_reached and
        // toolbar_custom_back reports stub_max_lots_reached.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
