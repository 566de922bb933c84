/*
 * Binds a LinearLayout root holding a RecyclerView, a SwipeRefreshLayout and two ViewStub
 * placeholders for the fullscreen error and loading states. bind looks up the four children by id
 * in alphabetical order of id name and returns the binding only when all are present. It shares
 * the recycler and fullscreen stub ids with the market list binding but takes its refresh layout
 * from R.id.refresh_map instead of R.id.refresh.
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

public final class RecyclerRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout mapRefreshLayout;

  @NonNull
  public final ViewStub fullscreenErrorStub;

  @NonNull
  public final ViewStub fullscreenLoadingStub;

  /**
   * Both ViewStub parameters share a type, so swapping fullscreenErrorStub and
   * fullscreenLoadingStub at the call in bind compiles but reverses them.
   */
  private RecyclerRefreshBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout mapRefreshLayout,
      @NonNull ViewStub fullscreenErrorStub, @NonNull ViewStub fullscreenLoadingStub) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.mapRefreshLayout = mapRefreshLayout;
    this.fullscreenErrorStub = fullscreenErrorStub;
    this.fullscreenLoadingStub = fullscreenLoadingStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Looked up under refresh_map, so a layout that uses the plain refresh id fails here, with
      // that name in the message.
      id = R.id.refresh_map;
      SwipeRefreshLayout mapRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapRefreshLayout == null) {
        break missingId;
      }

      id = R.id.stub_fullscreen_error;
      ViewStub fullscreenErrorStub = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenErrorStub == null) {
        break missingId;
      }

      id = R.id.stub_fullscreen_loading;
      ViewStub fullscreenLoadingStub = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenLoadingStub == null) {
        break missingId;
      }

      return new RecyclerRefreshBinding((LinearLayout) rootView, recyclerView, mapRefreshLayout,
          fullscreenErrorStub, fullscreenLoadingStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
