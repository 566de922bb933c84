package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is itself the TextView, so nothing is looked up. A root of another type throws
 * ClassCastException.
 */
public final class RootTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private RootTextBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RootTextBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RootTextBinding((TextView) rootView);
  }
}
