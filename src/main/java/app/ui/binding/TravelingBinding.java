/*
 * Binds a LinearLayout travel screen with a time text, an explanation text, a Toolbar and a status
 * background view. The root is cast before any lookup, and that same LinearLayout is stored twice,
 * as the root and as contentLayout. The four children are then required in order, and the first
 * missing ID is reported by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TravelingBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout contentLayout;

  public final TextView travelingTime;

  public final Toolbar toolbar;

  public final View statusBackground;

  private TravelingBinding(LinearLayout rootView, LinearLayout contentLayout,
      TextView travelingTime, TextView travellingExplanation,
      Toolbar toolbar, View statusBackground) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.travelingTime = travelingTime;
    this.toolbar = toolbar;
    this.statusBackground = statusBackground;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TravelingBinding bind(View rootView) {
    // Casting first means a root that is not a LinearLayout fails with ClassCastException before
    // any child is checked.
    LinearLayout rootView_ = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.text_traveling_time;
      TextView travelingTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (travelingTime == null) {
        break missingId;
      }

      id = R.id.text_travelling_explanation;
      TextView travellingExplanation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (travellingExplanation == null) {
        break missingId;
      }

      id = R.id.toolbar_traveling;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_status_background;
      // Left as a plain View with no cast, so any view type at this ID is accepted.
      View statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      // rootView_ fills the contentLayout parameter, so contentLayout and getRoot refer to the
      // same view.
      return new TravelingBinding((LinearLayout) rootView, rootView_, travelingTime,
          travellingExplanation, toolbar, statusBackground);
    }
    // For example, if toolbar_traveling is missing, the message names it, and
    // view_status_background is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
