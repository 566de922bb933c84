/*
 * Binds a LinearLayout root to a SwipeRefreshLayout, two ViewStubs, an ObservableWebView and an
 * included toolbar that gets its own ToolbarTitleBinding. bind looks up the five IDs in order and
 * binds the toolbar as soon as it is found, so the nested binding is complete before this one is
 * built. Any ID not found ends in a NullPointerException naming it.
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

public final class RefreshWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ViewStub stubFullscreenError;

  @NonNull
  public final ViewStub stubFullscreenLoading;

  /**
   * Holds the nested binding built from the toolbarCustomBack view, not that view itself.
   */
  @NonNull
  public final ToolbarTitleBinding toolbarCustomBack;

  @NonNull
  public final ObservableWebView webView;

  private RefreshWebViewBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refresh,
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
  public static RefreshWebViewBinding bind(@NonNull View rootView) {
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
      // Found as a plain View, since its only use is as the argument to ToolbarTitleBinding.bind.
      View toolbarCustomBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCustomBack == null) {
        break missingId;
      }
      // This call runs before web_view is looked up. Anything it throws surfaces even when
      // web_view is also missing, and a missing web_view is reported only after the toolbar binds.
      ToolbarTitleBinding binding_toolbarCustomBack = ToolbarTitleBinding.bind(toolbarCustomBack);

      id = R.id.web_view;
      ObservableWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a LinearLayout throws ClassCastException only
      // after every lookup has succeeded.
      return new RefreshWebViewBinding((LinearLayout) rootView, refresh, stubFullscreenError,
          stubFullscreenLoading, binding_toolbarCustomBack, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
