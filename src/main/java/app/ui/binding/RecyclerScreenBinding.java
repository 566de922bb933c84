/*
 * Gives typed access to a list screen: a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout, a Toolbar and three ViewStubs. bind checks the six ids in a fixed order and
 * stops at the first absent one. The holder keeps the stubs themselves, not whatever they later
 * inflate into.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class RecyclerScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * A ViewStub removes itself from its parent when inflated, so this field keeps pointing at the
   * stub, not at the inflated layout, and inflate works on it only once.
   */
  @NonNull
  public final ViewStub stubFullscreenError;

  @NonNull
  public final ViewStub stubFullscreenLoading;

  @NonNull
  public final ViewStub stubOverlayNextScreenAd;

  /**
   * Filled from the view with id toolbar_facility, unlike the other fields, whose names follow
   * their ids.
   */
  @NonNull
  public final Toolbar toolbar;

  private RecyclerScreenBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refresh, @NonNull ViewStub stubFullscreenError,
      @NonNull ViewStub stubFullscreenLoading, @NonNull ViewStub stubOverlayNextScreenAd,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.stubFullscreenError = stubFullscreenError;
    this.stubFullscreenLoading = stubFullscreenLoading;
    this.stubOverlayNextScreenAd = stubOverlayNextScreenAd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler;
      // The RecyclerView and the SwipeRefreshLayout are each found by id on their own; nothing
      // here checks that one sits inside the other.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The stubs can only be found while they are still in the hierarchy; once one has been
      // inflated and replaced, its id may no longer resolve, and bind then throws for it.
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

      id = R.id.stub_overlay_next_screen_ad;
      ViewStub stubOverlayNextScreenAd = ViewBindings.findChildViewById(rootView, id);
      if (stubOverlayNextScreenAd == null) {
        break missingId;
      }

      id = R.id.toolbar_facility;
      Toolbar toolbarFacility = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFacility == null) {
        break missingId;
      }

      return new RecyclerScreenBinding((LinearLayout) rootView, recycler, refresh,
          stubFullscreenError, stubFullscreenLoading, stubOverlayNextScreenAd, toolbarFacility);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
