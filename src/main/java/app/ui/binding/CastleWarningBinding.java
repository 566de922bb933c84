/*
 * Binds a RelativeLayout holding a text button and a warning TextView, and exposes the button as a
 * field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CastleWarningBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView castleTextButton;

  private CastleWarningBinding(RelativeLayout rootView, TextView castleTextButton,
      TextView warning) {
    this.rootView = rootView;
    this.castleTextButton = castleTextButton;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static CastleWarningBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.castle_text_button;
      TextView castleTextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (castleTextButton == null) {
        break missingId;
      }

      // text_warning is checked second, so its absence raises the missing-view exception naming
      // text_warning even when the button was found.
      id = R.id.text_warning;
      TextView warning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warning == null) {
        break missingId;
      }

      return new CastleWarningBinding((RelativeLayout) rootView, castleTextButton, warning);
    }
    // If castle_text_button is missing, id never advances, so the message names castle_text_button
    // and text_warning is not checked at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
