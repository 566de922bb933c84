/*
 * Binds a list screen rooted at a LinearLayout: a RecyclerView, a SwipeRefreshLayout, two
 * ViewStubs and an included toolbar. bind looks up the four direct views by ID, then finds the
 * toolbar's root view and delegates to ToolbarTitleBinding.bind, nesting that binding as a field.
 * It throws NullPointerException for the first missing ID; any failure inside the nested bind
 * propagates unchanged. Only after all of this succeeds does the private constructor build the
 * holder.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ListScreenBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    /**
     * Both stubs are captured as ViewStub objects. Inflating a ViewStub removes it from the view
     * tree, so this binding must be created while the stubs are still in place; a later bind on
     * the same root would no longer find these IDs.
     */
    @NonNull
    public final ViewStub errorStub;

    @NonNull
    public final ViewStub loadingStub;

    /**
     * A nested binding rather than a raw view, so callers reach the toolbar's own fields through
     * this object.
     */
    @NonNull
    public final ToolbarTitleBinding toolbar;

    private ListScreenBinding(@NonNull LinearLayout rootView,
                              @NonNull RecyclerView recycler,
                              @NonNull SwipeRefreshLayout refreshLayout,
                              @NonNull ViewStub errorStub,
                              @NonNull ViewStub loadingStub,
                              @NonNull ToolbarTitleBinding toolbar) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.errorStub = errorStub;
        this.loadingStub = loadingStub;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListScreenBinding bind(@NonNull View rootView) {
        int id;
        
        id = R.id.recycler;
        RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
        if (recycler == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.refresh;
        SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.stub_fullscreen_error;
        ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
        if (errorStub == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.stub_fullscreen_loading;
        ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
        if (loadingStub == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The included toolbar's root is located by the include's ID. It is first found as a plain
        // View, so the lookup does not depend on the toolbar's concrete type.
        id = R.id.toolbar_custom_back;
        android.view.View toolbarView = ViewBindings.findChildViewById(rootView, id);
        if (toolbarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Runs only after all four sibling lookups and the toolbar lookup pass. A toolbar with
        // missing children fails inside this call rather than with this file's message.
        ToolbarTitleBinding toolbar = ToolbarTitleBinding.bind(toolbarView);

        // The root is cast to LinearLayout last, so a wrong root type shows up as
        // ClassCastException after everything else was found.
        return new ListScreenBinding((LinearLayout) rootView,
                recycler,
                refreshLayout,
                errorStub,
                loadingStub,
                toolbar);
    }
}
