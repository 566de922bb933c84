/*
 * Wraps a layout whose root is itself a single TextView, so there are no children to find and bind
 * only checks for null and casts the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class HeaderTextBinding implements ViewBinding {
  private final TextView rootView;

  private HeaderTextBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static HeaderTextBinding bind(View rootView) {
    // This check is needed because casting null passes. A root of some other view type fails the
    // cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderTextBinding((TextView) rootView);
  }
}
