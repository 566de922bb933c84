/*
 * Binds a LinearLayout root holding a timer text view and an included block of skip buttons. The
 * included block is found as a plain view and handed to SkipButtonsBinding.bind, so the returned
 * holder nests a second binding rather than a view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class HuntTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SkipButtonsBinding skipWaitingBinding;

  @NonNull
  public final TextView textHuntTimer;

  private HuntTimerBinding(@NonNull LinearLayout rootView,
      @NonNull SkipButtonsBinding skipWaitingBinding, @NonNull TextView textHuntTimer) {
    this.rootView = rootView;
    this.skipWaitingBinding = skipWaitingBinding;
    this.textHuntTimer = textHuntTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HuntTimerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.stub_skip_waiting;
      View stubSkipWaiting = ViewBindings.findChildViewById(rootView, id);
      if (stubSkipWaiting == null) {
        break missingId;
      }
      // This nested bind runs before the timer lookup and throws its own exception if one of its
      // inner views is absent, so that error comes first even when text_hunt_timer is missing too.
      SkipButtonsBinding binding_stubSkipWaiting = SkipButtonsBinding.bind(stubSkipWaiting);

      id = R.id.text_hunt_timer;
      TextView textHuntTimer = ViewBindings.findChildViewById(rootView, id);
      if (textHuntTimer == null) {
        break missingId;
      }

      return new HuntTimerBinding((LinearLayout) rootView, binding_stubSkipWaiting, textHuntTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
