/*
 * Binds a list screen with a LinearLayout root, a refreshable RecyclerView, fullscreen error and
 * loading stubs, and an included toolbar. The toolbar is exposed as a nested ToolbarTitleBinding
 * rather than a raw view. bind resolves the ids in order and builds the toolbar's binding from the
 * child it found. The instance is constructed only after every view is present; otherwise bind
 * throws with the resource name of the first missing id.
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

public final class ListScreenBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final ViewStub stubFullscreenError;

    @NonNull
    public final ViewStub stubFullscreenLoading;

    /**
     * A separate binding over the included toolbar subtree, so its title is reached as
     * toolbarCustomBack.title rather than through a field of this class.
     */
    @NonNull
    public final ToolbarTitleBinding toolbarCustomBack;

    private ListScreenBinding2(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
            @NonNull SwipeRefreshLayout refresh, @NonNull ViewStub stubFullscreenError,
            @NonNull ViewStub stubFullscreenLoading,
            @NonNull ToolbarTitleBinding toolbarCustomBack) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.stubFullscreenError = stubFullscreenError;
        this.stubFullscreenLoading = stubFullscreenLoading;
        this.toolbarCustomBack = toolbarCustomBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding2 bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it for the exception.
        int id;
        missingId: {
            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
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

            id = R.id.toolbar_custom_back;
            // Looked up as a plain View because only its subtree is needed here; the typed access
            // comes from the nested binding built below.
            View toolbarCustomBack = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCustomBack == null) {
                break missingId;
            }
            // Can throw on its own, reporting the toolbar's missing title id rather than
            // toolbar_custom_back, because ToolbarTitleBinding.bind has its own lookup and
            // message. It also throws ClassCastException if this child is not a Toolbar.
            ToolbarTitleBinding binding_toolbarCustomBack = ToolbarTitleBinding.bind(toolbarCustomBack);

            return new ListScreenBinding2((LinearLayout) rootView, recycler, refresh,
                    stubFullscreenError, stubFullscreenLoading, binding_toolbarCustomBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
