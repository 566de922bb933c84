/*
 * Wraps a view that is itself a TextView, with nothing to look up beneath it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PlainTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainTextBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a holder with a null root from being
    // built.
    if (rootView == null) throw new NullPointerException("rootView");
    return new PlainTextBinding((TextView) rootView);
  }
}
