/*
 * Binds a LinearLayout row showing an image, reputation, status and acceptance-status texts, a
 * decline text button and two assignment sections. Each section is an included view bound with
 * AwardBinding.bind, giving two separate AwardBinding instances of the same type. bind checks the
 * seven ids in alphabetical order of id name and throws with the resource name of the first absent
 * one.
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

public final class MgAssignmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView acceptanceStatusText;

  @NonNull
  public final AwardBinding firstAssignmentStub;

  @NonNull
  public final ImageView mgImage;

  @NonNull
  public final TextView reputationText;

  @NonNull
  public final AwardBinding secondAssignmentStub;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView declineButtonText;

  /**
   * With five TextView and two AwardBinding parameters, swapping firstAssignmentStub and
   * secondAssignmentStub, or any two texts, at the call in bind compiles yet crosses the fields.
   */
  private MgAssignmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView acceptanceStatusText, @NonNull AwardBinding firstAssignmentStub,
      @NonNull ImageView mgImage, @NonNull TextView reputationText,
      @NonNull AwardBinding secondAssignmentStub, @NonNull TextView statusText,
      @NonNull TextView declineButtonText) {
    this.rootView = rootView;
    this.acceptanceStatusText = acceptanceStatusText;
    this.firstAssignmentStub = firstAssignmentStub;
    this.mgImage = mgImage;
    this.reputationText = reputationText;
    this.secondAssignmentStub = secondAssignmentStub;
    this.statusText = statusText;
    this.declineButtonText = declineButtonText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MgAssignmentBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_mg;
      ImageView mgImage = ViewBindings.findChildViewById(rootView, id);
      if (mgImage == null) {
        break missingId;
      }

      id = R.id.stub_mg_assignment_first;
      // Found as a plain View and handed to AwardBinding.bind; an exception from that call is not
      // caught here and skips the missing-id message below.
      View stub_mgAssignmentFirst = ViewBindings.findChildViewById(rootView, id);
      if (stub_mgAssignmentFirst == null) {
        break missingId;
      }
      AwardBinding firstAssignmentStub = AwardBinding.bind(stub_mgAssignmentFirst);

      id = R.id.stub_mg_assignment_second;
      View stub_mgAssignmentSecond = ViewBindings.findChildViewById(rootView, id);
      if (stub_mgAssignmentSecond == null) {
        break missingId;
      }
      AwardBinding secondAssignmentStub = AwardBinding.bind(stub_mgAssignmentSecond);

      // If both assignment views exist but text_acceptance_status is missing, both AwardBinding
      // objects are already built and are discarded when the break leaves the block.
      id = R.id.text_acceptance_status;
      TextView acceptanceStatusText = ViewBindings.findChildViewById(rootView, id);
      if (acceptanceStatusText == null) {
        break missingId;
      }

      id = R.id.text_button_decline;
      TextView declineButtonText = ViewBindings.findChildViewById(rootView, id);
      if (declineButtonText == null) {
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

      // Argument order differs from lookup order: acceptanceStatusText comes first and
      // declineButtonText last, matching the constructor and not the lookups.
      return new MgAssignmentBinding((LinearLayout) rootView, acceptanceStatusText,
          firstAssignmentStub, mgImage, reputationText, secondAssignmentStub, statusText,
          declineButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
