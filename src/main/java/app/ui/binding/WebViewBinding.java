/*
 * Binds a LinearLayout root to a SwipeRefreshLayout, error and loading ViewStubs, an
 * ObservableWebView and an included toolbar wrapped in its own ToolbarTitleBinding. bind walks the
 * IDs refresh, stub_fullscreen_error, stub_fullscreen_loading, toolbarCustomBack and web_view in
 * that order, holding the current one in id so the failure path can name it. It returns a binding
 * only when every lookup succeeds and the nested bind returns.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;
import com.nordenor.as.heroeswm.ui.custom.views.ObservableWebView;

public final class WebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ViewStub stubFullscreenError;

  @NonNull
  public final ViewStub stubFullscreenLoading;

  /**
   * Stores the nested binding built by ToolbarTitleBinding.bind, not the raw toolbarCustomBack
   * view.
   */
  @NonNull
  public final ToolbarTitleBinding toolbarCustomBack;

  @NonNull
  public final ObservableWebView webView;

  /**
   * Private; bind is the only caller, and it hands over views already checked for null.
   */
  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refresh,
      @NonNull ViewStub stubFullscreenError, @NonNull ViewStub stubFullscreenLoading,
      @NonNull ToolbarTitleBinding toolbarCustomBack, @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.stubFullscreenError = stubFullscreenError;
    this.stubFullscreenLoading = stubFullscreenLoading;
    this.toolbarCustomBack = toolbarCustomBack;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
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

      id = R.id.toolbarCustomBack;
      // Typed as a plain View, since its only use is as the argument to the nested bind.
      View toolbarCustomBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomBack == null) {
        break missingId;
      }
      // The toolbar include is bound before web_view is looked up. Whatever
      // ToolbarTitleBinding.bind throws propagates uncaught.
      ToolbarTitleBinding binding_toolbarCustomBack = ToolbarTitleBinding.bind(toolbarCustomBack);

      id = R.id.web_view;
      // A view found under web_view that is not an ObservableWebView fails at this assignment with
      // ClassCastException, because findChildViewById's generic result is cast to the declared
      // type.
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewBinding((LinearLayout) rootView, refresh, stubFullscreenError,
          stubFullscreenLoading, binding_toolbarCustomBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
