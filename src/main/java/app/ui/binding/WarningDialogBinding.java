/*
 * Binds a LinearLayout dialog with an image, a text button, a description and a warning text. bind
 * resolves image, text_button, text_description and text_warning in that order. It throws at the
 * first missing one with its resource name and builds the instance only when all four exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WarningDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  public final TextView textButton;

  public final TextView description;

  public final TextView warning;

  private WarningDialogBinding(LinearLayout rootView, ImageView image,
      TextView textButton, TextView description, TextView warning) {
    this.rootView = rootView;
    this.image = image;
    this.textButton = textButton;
    this.description = description;
    this.warning = warning;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WarningDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // Found by the ID named image. As with the other children, a different view type at that ID
      // fails the cast rather than the null check.
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.text_button;
      TextView textButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // text_warning and text_description are also used by other bindings here. Lookups search
      // only within this root, so the same names in other layouts do not collide.
      id = R.id.text_warning;
      TextView warning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass.
      return new WarningDialogBinding((LinearLayout) rootView, image, textButton, description,
          warning);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
