/*
 * Binds a list screen with a LinearLayout root, a RecyclerView inside a swipe-to-refresh
 * container, and stubs for the empty, error and loading states. The field names differ from the
 * ids they read: recyclerZenriNix comes from recycler, refreshZenriNix from refresh_group_battles,
 * and stubEmptyZenriNix from stub_empty_group_battles. bind resolves the five ids in order and
 * throws with the first missing one's resource name.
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

public final class ZenriNixBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Read from the recycler id, the same id InboxBinding and ListScreenBinding2 use, so the
     * layout bound here must place its list under that id.
     */
    @NonNull
    public final RecyclerView recyclerZenriNix;

    @NonNull
    public final SwipeRefreshLayout refreshZenriNix;

    @NonNull
    public final ViewStub stubEmptyZenriNix;

    @NonNull
    public final ViewStub stubFullscreenError;

    @NonNull
    public final ViewStub stubFullscreenLoading;

    private ZenriNixBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerZenriNix,
            @NonNull SwipeRefreshLayout refreshZenriNix,
            @NonNull ViewStub stubEmptyZenriNix, @NonNull ViewStub stubFullscreenError,
            @NonNull ViewStub stubFullscreenLoading) {
        this.rootView = rootView;
        this.recyclerZenriNix = recyclerZenriNix;
        this.refreshZenriNix = refreshZenriNix;
        this.stubEmptyZenriNix = stubEmptyZenriNix;
        this.stubFullscreenError = stubFullscreenError;
        this.stubFullscreenLoading = stubFullscreenLoading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ZenriNixBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it for the exception.
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recyclerZenriNix = ViewBindings.findChildViewById(rootView, id);
            if (recyclerZenriNix == null) {
                break missingId;
            }

            id = R.id.refresh_group_battles;
            // A layout that names its refresh container refresh, as the inbox and list screens do,
            // fails here, with the exception naming refresh_group_battles.
            SwipeRefreshLayout refreshZenriNix = ViewBindings.findChildViewById(rootView, id);
            if (refreshZenriNix == null) {
                break missingId;
            }

            id = R.id.stub_empty_group_battles;
            // Stubs are found only while still uninflated. An inflated stub leaves the hierarchy,
            // so binding the view tree after that fails at this check.
            ViewStub stubEmptyZenriNix = ViewBindings.findChildViewById(rootView, id);
            if (stubEmptyZenriNix == null) {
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

            return new ZenriNixBinding((LinearLayout) rootView, recyclerZenriNix,
                    refreshZenriNix, stubEmptyZenriNix, stubFullscreenError,
                    stubFullscreenLoading);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
