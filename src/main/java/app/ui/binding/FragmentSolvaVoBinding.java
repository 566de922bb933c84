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
 * Binds my lots (fragment_my_lots): the list and the empty, no-marketplace, loading and error stubs.
 */
public final class FragmentSolvaVoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final ViewStub stubEmptySolvaVo;

    @NonNull
    public final ViewStub stubFullscreenError;

    @NonNull
    public final ViewStub stubFullscreenLoading;

    @NonNull
    public final ViewStub stubNoMarketplace;

    private FragmentSolvaVoBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewStub stubEmptySolvaVo, @NonNull ViewStub stubFullscreenError, @NonNull ViewStub stubFullscreenLoading, @NonNull ViewStub stubNoMarketplace) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.stubEmptySolvaVo = stubEmptySolvaVo;
        this.stubFullscreenError = stubFullscreenError;
        this.stubFullscreenLoading = stubFullscreenLoading;
        this.stubNoMarketplace = stubNoMarketplace;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSolvaVoBinding bind(@NonNull View rootView) {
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

            id = R.id.stub_empty_solva_vo;
            ViewStub stubEmptySolvaVo = ViewBindings.findChildViewById(rootView, id);
            if (stubEmptySolvaVo == null) {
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

            id = R.id.stub_no_marketplace;
            ViewStub stubNoMarketplace = ViewBindings.findChildViewById(rootView, id);
            if (stubNoMarketplace == null) {
                break missingId;
            }
            return new FragmentSolvaVoBinding((FrameLayout) rootView, recycler, refreshLayout, stubEmptySolvaVo, stubFullscreenError, stubFullscreenLoading, stubNoMarketplace);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
