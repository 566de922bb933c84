/*
 * Holds a root that is itself a TextView; bind only checks it for null and casts it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TextViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TextViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TextViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what keeps a holder with a null root from being
    // built.
    if (rootView == null) throw new NullPointerException("rootView");
    return new TextViewBinding((TextView) rootView);
  }
}
