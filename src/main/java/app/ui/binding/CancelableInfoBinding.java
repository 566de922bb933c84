/*
 * Wraps a LinearLayout holding four TextViews and exposes them as final fields. The static bind
 * looks up each child by ID in a fixed order and stops at the first one that is missing, then
 * throws an exception naming that ID's resource. It builds the instance only when all four are
 * found, so a constructed binding never holds a null view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CancelableInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cancelButton;

  public final TextView description;

  public final TextView location;

  public final TextView refreshTimer;

  private CancelableInfoBinding(LinearLayout rootView, TextView cancelButton,
      TextView description, TextView location,
      TextView refreshTimer) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.description = description;
    this.location = location;
    this.refreshTimer = refreshTimer;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root must be a LinearLayout. Any other root type fails with ClassCastException at
   * construction, and only after all four lookups have succeeded.
   */
  public static CancelableInfoBinding bind(View rootView) {
    // Holds the ID currently being looked up, so after a break it names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.text_button_cancel;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.text_description;
      TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.text_location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.text_refresh_timer;
      TextView refreshTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshTimer == null) {
        break missingId;
      }

      return new CancelableInfoBinding((LinearLayout) rootView, cancelButton, description, location,
          refreshTimer);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing
    // text_location gives a message ending in <package>:id/text_location.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
