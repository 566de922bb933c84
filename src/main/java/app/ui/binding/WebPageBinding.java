/*
 * Binds a web page screen: a LinearLayout root holding a SwipeRefreshLayout, error and loading
 * ViewStubs, a toolbar wrapped by ToolbarTitleBinding and an ObservableWebView. bind checks the
 * refresh layout, both stubs, the toolbar and the web view in that order. Any missing one ends in
 * a NullPointerException naming its id, and only a full set produces the holder.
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

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewStub fullscreenErrorStub;

  @NonNull
  public final ViewStub fullscreenLoadingStub;

  /**
   * Set from ToolbarTitleBinding.bind on the toolbar view found in bind, not from the raw view.
   */
  @NonNull
  public final ToolbarTitleBinding toolbar;

  @NonNull
  public final ObservableWebView webView;

  /**
   * Private; instances come only from bind, after every argument has been checked for null.
   */
  private WebPageBinding(@NonNull LinearLayout rootView,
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
  public static WebPageBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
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

      id = R.id.toolbarCustomBack;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before web_view is checked, so if the web view is
      // missing, that binding is created and then dropped when the method throws.
      ToolbarTitleBinding binding_toolbar = ToolbarTitleBinding.bind(toolbar);

      id = R.id.web_view;
      // Assigned to ObservableWebView, so a view with this id whose class is not assignable to
      // that type fails with ClassCastException.
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebPageBinding((LinearLayout) rootView, refreshLayout, fullscreenErrorStub,
          fullscreenLoadingStub, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
