/*
 * Binds a refreshable list screen: a LinearLayout root with a RecyclerView, a SwipeRefreshLayout
 * and three ViewStubs with ids stub_empty_outgoing_emails, stub_fullscreen_error and
 * stub_fullscreen_loading. bind looks the five children up in order and builds the holder only
 * when all are found. Otherwise it throws a NullPointerException naming the first missing id.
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

public final class RecyclerRefreshBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewStub stubEmptyOutgoingEmails;

  @NonNull
  public final ViewStub stubFullscreenError;

  @NonNull
  public final ViewStub stubFullscreenLoading;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * The parameter order differs from the lookup order in bind. Three arguments share the ViewStub
   * type, so the call in bind must match this order, because swapping two of them would still
   * compile.
   */
  private RecyclerRefreshBinding2(@NonNull LinearLayout rootView,
      @NonNull ViewStub emptyOutgoingEmailsStub, @NonNull ViewStub fullscreenErrorStub,
      @NonNull ViewStub fullscreenLoadingStub, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.stubEmptyOutgoingEmails = emptyOutgoingEmailsStub;
    this.stubFullscreenError = fullscreenErrorStub;
    this.stubFullscreenLoading = fullscreenLoadingStub;
    this.recycler = recycler;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRefreshBinding2 bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.recycler;
      // A view with id recycler that is not a RecyclerView fails the implicit cast with
      // ClassCastException instead of the missing-view error.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Searched after the list views but before the other two stubs, so a layout missing both
      // this and stub_fullscreen_error reports only this id.
      id = R.id.stub_empty_outgoing_emails;
      ViewStub emptyOutgoingEmailsStub = ViewBindings.findChildViewById(rootView, id);
      if (emptyOutgoingEmailsStub == null) {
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

      return new RecyclerRefreshBinding2((LinearLayout) rootView, emptyOutgoingEmailsStub,
          fullscreenErrorStub, fullscreenLoadingStub, recycler, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
