/*
 * Binds a LinearLayout root to a SwipeRefreshLayout, two ViewStubs, a plain background View, an
 * ObservableWebView and an included toolbar wrapped in a ToolbarTitleBinding. It also exposes the
 * root a second time as container. bind first casts the root, then looks up six IDs in order,
 * binding the toolbar as soon as it is found. The first ID not found ends in a
 * NullPointerException naming it.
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

public final class WebViewStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ViewStub stubFullscreenError;

  @NonNull
  public final ViewStub stubFullscreenLoading;

  @NonNull
  public final ToolbarTitleBinding toolbarCustomBack;

  @NonNull
  public final View viewStatusBackground;

  @NonNull
  public final ObservableWebView webView;

  private WebViewStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull SwipeRefreshLayout refresh, @NonNull ViewStub stubFullscreenError,
      @NonNull ViewStub stubFullscreenLoading, @NonNull ToolbarTitleBinding toolbarCustomBack,
      @NonNull View viewStatusBackground, @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.container = container;
    this.refresh = refresh;
    this.stubFullscreenError = stubFullscreenError;
    this.stubFullscreenLoading = stubFullscreenLoading;
    this.toolbarCustomBack = toolbarCustomBack;
    this.viewStatusBackground = viewStatusBackground;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewStatusBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // Casting before any lookup means a root that is not a LinearLayout throws
      // ClassCastException at once, even if views are also missing. The cast in the constructor
      // call later repeats it on the same object.
      LinearLayout container = (LinearLayout) rootView;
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
      View toolbarCustomBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomBack == null) {
        break missingId;
      }
      // Anything ToolbarTitleBinding.bind throws propagates uncaught and comes before the
      // checks for view_status_background and web_view.
      ToolbarTitleBinding binding_toolbarCustomBack = ToolbarTitleBinding.bind(toolbarCustomBack);

      id = R.id.view_status_background;
      // Kept as a plain View, so any view class found under view_status_background is accepted.
      View viewStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBackground == null) {
        break missingId;
      }

      id = R.id.web_view;
      // web_view is looked up last. If both it and view_status_background are absent, only
      // view_status_background is named.
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new WebViewStatusBinding((LinearLayout) rootView, container, refresh,
          stubFullscreenError, stubFullscreenLoading, binding_toolbarCustomBack,
          viewStatusBackground, webView);
    }
    // id is the last ID tried. It is R.id.refresh when the SwipeRefreshLayout is absent, and
    // R.id.web_view when everything else was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
