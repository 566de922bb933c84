package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import k1.a_2;

public final class HeaderTextBinding implements a_2 {
  private final TextView rootView;

  private HeaderTextBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView b() {
    return rootView;
  }

  /**
   * The root is itself the TextView. Null is rejected explicitly, and a root that is not a
   * TextView throws ClassCastException.
   */
  public static HeaderTextBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HeaderTextBinding((TextView) rootView);
  }
}
