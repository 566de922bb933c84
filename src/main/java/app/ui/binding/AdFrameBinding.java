/*
 * Holds typed references to a LinearLayout root and its two required children, an ad container
 * frame and a text view, which bind finds by resource id. bind either builds the holder or throws,
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class AdFrameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final TextView hideAdsText;

  private AdFrameBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull TextView hideAdsText) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.hideAdsText = hideAdsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdFrameBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the id that failed; if
    // ad_frame is absent, the message names ad_frame and hide_ads_text is never searched.
    int id;
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.hide_ads_text;
      TextView hideAdsText = ViewBindings.findChildViewById(rootView, id);
      if (hideAdsText == null) {
        break missingId;
      }

      return new AdFrameBinding((LinearLayout) rootView, adFrame, hideAdsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
