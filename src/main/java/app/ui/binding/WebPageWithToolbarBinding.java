/*
 * Exposes a refreshable web page with a toolbar: a LinearLayout root, a SwipeRefreshLayout, error
 * and loading ViewStubs, a ToolbarTitleBinding and an ObservableWebView. bind runs five lookups in
 * the order refresh, the two stubs, toolbar, web view. It stops at the first id whose view is
 * absent and reports that id by resource name. Only when all five are present does it cast the
 * root and construct the holder.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.nordenor.as.heroeswm.R;
import com.nordenor.as.heroeswm.ui.custom.views.ObservableWebView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageWithToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Kept as stubs; once a stub is inflated it leaves the view tree, but this field still refers to
   * the stub object.
   */
  @NonNull
  public final ViewStub fullscreenErrorStub;

  @NonNull
  public final ViewStub fullscreenLoadingStub;

  @NonNull
  public final ToolbarTitleBinding toolbar;

  @NonNull
  public final ObservableWebView webView;

  private WebPageWithToolbarBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull ViewStub fullscreenErrorStub,
      @NonNull ViewStub fullscreenLoadingStub, @NonNull ToolbarTitleBinding toolbar,
      @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.fullscreenErrorStub = fullscreenErrorStub;
    this.fullscreenLoadingStub = fullscreenLoadingStub;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageWithToolbarBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Example: a layout with everything except web_view gets through four lookups and builds the
    // toolbar binding, then breaks with id set to web_view, so the message names web_view.
    missingId: {
      id = R.id.refresh;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The raw toolbar view is not stored; after the null check it is handed to
      // ToolbarTitleBinding.bind.
      id = R.id.toolbarCustomBack;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      id = R.id.web_view;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type surfaces as ClassCastException only after
      // all children were found.
      return new WebPageWithToolbarBinding((LinearLayout) rootView, refreshLayout,
          fullscreenErrorStub, fullscreenLoadingStub, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
