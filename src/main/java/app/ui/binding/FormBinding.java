/*
 * Gives typed access to a form layout under a LinearLayout root: an inner LinearLayout, a
 * pick-with-who text button, a description text and a warning text. bind finds the four children
 * by id in alphabetical order of id name. It builds the binding only once each child is found, and
 * otherwise throws with the resource name of the first id that is absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class FormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formLayout;

  @NonNull
  public final TextView pickWithWhoText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView warningText;

  /**
   * Three of the four arguments after formLayout are TextView, so their order at the call in bind
   * must match this list or the texts land in the wrong fields without a compile error.
   */
  private FormBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout formLayout,
      @NonNull TextView pickWithWhoText, @NonNull TextView descriptionText,
      @NonNull TextView warningText) {
    this.rootView = rootView;
    this.formLayout = formLayout;
    this.pickWithWhoText = pickWithWhoText;
    this.descriptionText = descriptionText;
    this.warningText = warningText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // If text_description alone is missing, the message names text_description and text_warning is
    // never examined.
    missingId: {
      id = R.id.layout_form;
      LinearLayout formLayout = ViewBindings.findChildViewById(rootView, id);
      if (formLayout == null) {
        break missingId;
      }

      id = R.id.text_button_pick_with_who;
      TextView pickWithWhoText = ViewBindings.findChildViewById(rootView, id);
      if (pickWithWhoText == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.text_warning;
      TextView warningText = ViewBindings.findChildViewById(rootView, id);
      if (warningText == null) {
        break missingId;
      }

      return new FormBinding((LinearLayout) rootView, formLayout, pickWithWhoText, descriptionText,
          warningText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
