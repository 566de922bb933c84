/*
 * Binds a LinearLayout row with an image, five texts for award, description, failure, reputation
 * and status, and an included skip-buttons section. bind resolves the children by id in
 * alphabetical order of id name. It wraps the included section with SkipButtonsBinding.bind, so
 * callers reach that section's fields through skipWaitingStub. It either returns a binding holding
 * all the children or throws naming the first id that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class MgSkipWaitingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView awardText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView failureText;

  @NonNull
  public final ImageView mgImage;

  @NonNull
  public final TextView reputationText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final SkipButtonsBinding skipWaitingStub;

  /**
   * Five parameters are TextView, so their order at the call in bind must match this list; a swap
   * compiles and silently crosses the fields.
   */
  private MgSkipWaitingBinding(@NonNull LinearLayout rootView, @NonNull TextView awardText,
      @NonNull TextView descriptionText, @NonNull TextView failureText, @NonNull ImageView mgImage,
      @NonNull TextView reputationText, @NonNull TextView statusText,
      @NonNull SkipButtonsBinding skipWaitingStub) {
    this.rootView = rootView;
    this.awardText = awardText;
    this.descriptionText = descriptionText;
    this.failureText = failureText;
    this.mgImage = mgImage;
    this.reputationText = reputationText;
    this.statusText = statusText;
    this.skipWaitingStub = skipWaitingStub;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgSkipWaitingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_mg;
      ImageView mgImage = ViewBindings.findChildViewById(rootView, id);
      if (mgImage == null) {
        break missingId;
      }

      id = R.id.stub_skip_waiting;
      // SkipButtonsBinding.bind runs as soon as the included view is found, before the text
      // lookups; a later missing text discards that nested binding, and an exception from it
      // propagates unchanged.
      View stub_skipWaiting = ViewBindings.findChildViewById(rootView, id);
      if (stub_skipWaiting == null) {
        break missingId;
      }
      SkipButtonsBinding skipWaitingStub = SkipButtonsBinding.bind(stub_skipWaiting);

      id = R.id.text_award;
      TextView awardText = ViewBindings.findChildViewById(rootView, id);
      if (awardText == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // If text_failure and text_status are both missing, id is R.id.text_failure at the break and
      // only that name appears in the message.
      id = R.id.text_failure;
      TextView failureText = ViewBindings.findChildViewById(rootView, id);
      if (failureText == null) {
        break missingId;
      }

      id = R.id.text_reputation;
      TextView reputationText = ViewBindings.findChildViewById(rootView, id);
      if (reputationText == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new MgSkipWaitingBinding((LinearLayout) rootView, awardText, descriptionText,
          failureText, mgImage, reputationText, statusText, skipWaitingStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
