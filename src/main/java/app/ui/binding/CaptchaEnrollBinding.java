/*
 * Gives typed access to a captcha form under a LinearLayout root: a button, a text field and an
 * image view. bind looks the three up in a fixed order and stops at the first one missing, so only
 * that id appears in the thrown message. When all three are present it casts the root and returns
 * a holder whose fields never change.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CaptchaEnrollBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonEnroll;

  @NonNull
  public final EditText editCaptcha;

  @NonNull
  public final ImageView imageFacilityCaptcha;

  private CaptchaEnrollBinding(@NonNull LinearLayout rootView, @NonNull Button buttonEnroll,
      @NonNull EditText editCaptcha, @NonNull ImageView imageFacilityCaptcha,
      @NonNull LinearLayout facilityCaptchaLayout) {
    this.rootView = rootView;
    this.buttonEnroll = buttonEnroll;
    this.editCaptcha = editCaptcha;
    this.imageFacilityCaptcha = imageFacilityCaptcha;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CaptchaEnrollBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Example: if button_enroll is found but edit_captcha is not, id is left at edit_captcha when
    // control breaks out, so the message names that view and image_facility_captcha is never
    // searched.
    missingId: {
      id = R.id.button_enroll;
      Button buttonEnroll = ViewBindings.findChildViewById(rootView, id);
      if (buttonEnroll == null) {
        break missingId;
      }

      id = R.id.edit_captcha;
      EditText editCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (editCaptcha == null) {
        break missingId;
      }

      id = R.id.image_facility_captcha;
      ImageView imageFacilityCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (imageFacilityCaptcha == null) {
        break missingId;
      }

      LinearLayout facilityCaptchaLayout = (LinearLayout) rootView;

      return new CaptchaEnrollBinding((LinearLayout) rootView, buttonEnroll, editCaptcha,
          imageFacilityCaptcha, facilityCaptchaLayout);
    }
    // getResourceName turns the integer id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
