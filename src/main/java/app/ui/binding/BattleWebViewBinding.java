/*
 * Holds typed references to a FrameLayout root and to a ViewStub and a WebView found below it, so
 * callers look the IDs up only once. bind tries each ID in a fixed order and keeps the ID it is
 * trying in id, so a failed lookup can be named.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class BattleWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewStub stubOverlayNextScreenAd;

  @NonNull
  public final WebView webViewBattle;

  private BattleWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull ViewStub stubOverlayNextScreenAd, @NonNull WebView webViewBattle) {
    this.rootView = rootView;
    this.stubOverlayNextScreenAd = stubOverlayNextScreenAd;
    this.webViewBattle = webViewBattle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BattleWebViewBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // Each lookup yields null when no view below the root has the ID. The break then skips to the
    // name lookup with id still set to that ID.
    missingId: {
      id = R.id.stub_overlay_next_screen_ad;
      ViewStub stubOverlayNextScreenAd = ViewBindings.findChildViewById(rootView, id);
      if (stubOverlayNextScreenAd == null) {
        break missingId;
      }

      id = R.id.web_view_battle;
      WebView webViewBattle = ViewBindings.findChildViewById(rootView, id);
      if (webViewBattle == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed. A root that is not a FrameLayout
      // therefore throws ClassCastException here rather than a missing-view report.
      return new BattleWebViewBinding((FrameLayout) rootView, stubOverlayNextScreenAd,
          webViewBattle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
