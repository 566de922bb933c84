package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.R;

/**
 * Holds the children of a list screen rooted at a LinearLayout, with three ViewStubs for the
 * empty, error and loading states.
 */
public final class TavernListBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recycler;
    public final SwipeRefreshLayout refresh;
    /**
     * A ViewStub removes itself from its parent when inflated, so this reference supports one
     * inflate() call. Views shown afterwards come from that call's return value.
     */
    public final ViewStub emptyTavernStub;
    public final ViewStub fullscreenErrorStub;
    public final ViewStub fullscreenLoadingStub;

    private TavernListBinding(
            LinearLayout rootView, RecyclerView recycler, SwipeRefreshLayout refresh,
            ViewStub emptyTavernStub, ViewStub fullscreenErrorStub, ViewStub fullscreenLoadingStub
    ) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refresh = refresh;
        this.emptyTavernStub = emptyTavernStub;
        this.fullscreenErrorStub = fullscreenErrorStub;
        this.fullscreenLoadingStub = fullscreenLoadingStub;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TavernListBinding bind(@NonNull View rootView) {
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
                    ViewStub fullscreenErrorStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                    if (fullscreenErrorStub != null) {
                        id = R.id.stub_fullscreen_loading;
                        ViewStub fullscreenLoadingStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                        if (fullscreenLoadingStub != null) {
                            return new TavernListBinding((LinearLayout) rootView,
                                    recycler, refreshLayout, emptyTavern,
                                    fullscreenErrorStub, fullscreenLoadingStub);
                        }
                    }
                }
            }
        }
        // Only reached on a failed lookup; id is the missing view.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
