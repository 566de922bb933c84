/*
 * Binds a list screen: a LinearLayout root with a RecyclerView, a SwipeRefreshLayout, two
 * ViewStubs and a nested toolbar binding. bind searches recycler, refresh, the error stub, the
 * loading stub and then the toolbar, throwing with the first missing id. The found toolbar view is
 * passed to ToolbarTitleBinding.bind, and that result is what the holder keeps.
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

public final class RecyclerBackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Once a stub is inflated it is removed from the view tree, but this field still refers to the
   * stub object.
   */
  @NonNull
  public final ViewStub stubFullscreenError;

  @NonNull
  public final ViewStub stubFullscreenLoading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Holds the result of ToolbarTitleBinding.bind for the toolbar_custom_back view rather than the
   * view itself.
   */
  @NonNull
  public final ToolbarTitleBinding toolbarCustomBack;

  private RecyclerBackBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub stubFullscreenError, @NonNull ViewStub stubFullscreenLoading,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.stubFullscreenError = stubFullscreenError;
    this.stubFullscreenLoading = stubFullscreenLoading;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
    this.toolbarCustomBack = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerBackBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_fullscreen_error;
      // A stub that has already been inflated is no longer in the tree, so this lookup then
      // returns null and bind throws, unless another view carries the same id.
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
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found, so ToolbarTitleBinding.bind never receives null
      // from this method.
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      return new RecyclerBackBinding((LinearLayout) rootView, stubFullscreenError,
          stubFullscreenLoading, recycler, refreshLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
