package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

/**
 * Binds the market list (fragment_market): the lots, the empty, loading and error stubs, and the category and sort panels over them.
 */
public final class FragmentMarketBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewStub stubFullscreenError;

    @NonNull
    public final ViewStub stubFullscreenLoading;

    @NonNull
    public final ViewStub stubMarketEmpty;

    @NonNull
    public final RecyclerBinding stubMarketNavigation;

    @NonNull
    public final SortDurabilityBinding stubMarketSort;

    private FragmentMarketBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewStub stubFullscreenError, @NonNull ViewStub stubFullscreenLoading, @NonNull ViewStub stubMarketEmpty, @NonNull RecyclerBinding stubMarketNavigation, @NonNull SortDurabilityBinding stubMarketSort) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.stubFullscreenError = stubFullscreenError;
        this.stubFullscreenLoading = stubFullscreenLoading;
        this.stubMarketEmpty = stubMarketEmpty;
        this.stubMarketNavigation = stubMarketNavigation;
        this.stubMarketSort = stubMarketSort;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.stub_fullscreen_error;
            ViewStub stubFullscreenError = ViewBindings.findChildViewById(rootView, id);
            if (stubFullscreenError == null) {
                break missingId;
            }

            id = R.id.stub_fullscreen_loading;
            ViewStub stubFullscreenLoading = ViewBindings.findChildViewById(rootView, id);
            if (stubFullscreenLoading == null) {
                break missingId;
            }

            id = R.id.stub_market_empty;
            ViewStub stubMarketEmpty = ViewBindings.findChildViewById(rootView, id);
            if (stubMarketEmpty == null) {
                break missingId;
            }

            id = R.id.stub_market_navigation;
            View stubMarketNavigation = ViewBindings.findChildViewById(rootView, id);
            if (stubMarketNavigation == null) {
                break missingId;
            }
            RecyclerBinding binding_stubMarketNavigation = RecyclerBinding.bind(stubMarketNavigation);

            id = R.id.stub_market_sort;
            View stubMarketSort = ViewBindings.findChildViewById(rootView, id);
            if (stubMarketSort == null) {
                break missingId;
            }
            SortDurabilityBinding binding_stubMarketSort = SortDurabilityBinding.bind(stubMarketSort);
            return new FragmentMarketBinding((FrameLayout) rootView, recycler, refreshLayout, stubFullscreenError, stubFullscreenLoading, stubMarketEmpty, binding_stubMarketNavigation, binding_stubMarketSort);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
