/*
 * Binds a LinearLayout root to a RecyclerView, a SwipeRefreshLayout and three ViewStubs, all
 * required and all found by ID. bind performs the five lookups in order and builds the binding
 * only when every one returns a view. The first miss ends the chain and throws a
 * NullPointerException naming that ID. Fields are final and set once in the private constructor.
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

public final class TavernListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    /**
     * Found like the other stubs. Once inflated, a ViewStub leaves the hierarchy, so this
     * reference then points at the detached stub.
     */
    public final ViewStub stubEmptyTavern;
    public final ViewStub stubFullscreenError;
    public final ViewStub stubFullscreenLoading;

    private TavernListBinding(
            LinearLayout rootView, RecyclerView recycler, SwipeRefreshLayout refresh,
            ViewStub stubEmptyTavern, ViewStub stubFullscreenError, ViewStub stubFullscreenLoading
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.stubEmptyTavern = stubEmptyTavern;
        this.stubFullscreenError = stubFullscreenError;
        this.stubFullscreenLoading = stubFullscreenLoading;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TavernListBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. For example, a missing stub_empty_tavern leaves id at
        // that value, skips the two fullscreen stub lookups, and is the name reported.
        int id = R.id.recycler;
        RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recycler != null) {
            id = R.id.refresh;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout != null) {
                id = R.id.stub_empty_tavern;
                ViewStub emptyTavern = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (emptyTavern != null) {
                    id = R.id.stub_fullscreen_error;
                    ViewStub stubFullscreenError = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                    if (stubFullscreenError != null) {
                        id = R.id.stub_fullscreen_loading;
                        ViewStub stubFullscreenLoading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                        if (stubFullscreenLoading != null) {
                            // Reached only when all five checks pass. The root is cast without a
                            // check, so a root that is not a LinearLayout throws
                            // ClassCastException.
                            return new TavernListBinding((LinearLayout) rootView,
                                    recycler, refreshLayout, emptyTavern,
                                    stubFullscreenError, stubFullscreenLoading);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
