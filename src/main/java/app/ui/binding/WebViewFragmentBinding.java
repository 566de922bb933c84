/*
 * Binds a screen built around a web view inside a LinearLayout root: a swipe-to-refresh container,
 * error and loading ViewStubs, a toolbar wrapped by its own nested binding, and the web view. bind
 * resolves these five children in sequence, building the toolbar binding as soon as its view is
 * found. The first missing id ends bind with a NullPointerException naming it. getRoot returns the
 * same LinearLayout.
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

public final class WebViewFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Inflating a ViewStub replaces it in the view hierarchy, so after that this field still refers
   * to the stub and not to the inflated content. The same applies to loadingStub.
   */
  @NonNull
  public final ViewStub errorStub;

  @NonNull
  public final ViewStub loadingStub;

  @NonNull
  public final ToolbarTitleBinding toolbar;

  @NonNull
  public final ObservableWebView webView;

  private WebViewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRefreshLayout refresh, @NonNull ViewStub errorStub,
      @NonNull ViewStub loadingStub, @NonNull ToolbarTitleBinding toolbar,
      @NonNull ObservableWebView webView) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.errorStub = errorStub;
    this.loadingStub = loadingStub;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The order is refresh, stub_fullscreen_error, stub_fullscreen_loading, toolbarCustomBack,
   * web_view. Each is required, and the cast to LinearLayout happens only after all of them are
   * found.
   */
  @NonNull
  public static WebViewFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.stub_fullscreen_error;
      ViewStub errorStub = ViewBindings.findChildViewById(rootView, id);
      if (errorStub == null) {
        break missingId;
      }

      id = R.id.stub_fullscreen_loading;
      ViewStub loadingStub = ViewBindings.findChildViewById(rootView, id);
      if (loadingStub == null) {
        break missingId;
      }

      // The toolbar id is camelCase, unlike the underscored ids around it. The view is fetched as
      // a plain View and passed to ToolbarTitleBinding.bind right after the null check, before
      // web_view is looked up.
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

      // errorStub and loadingStub are both ViewStub, so their positions in this call decide which
      // field gets the error stub and which gets the loading one.
      return new WebViewFragmentBinding((LinearLayout) rootView, refresh, errorStub, loadingStub,
          binding_toolbar, webView);
    }
    // Reached only by a break. id names the view whose lookup returned null, and views later in
    // the sequence were not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
