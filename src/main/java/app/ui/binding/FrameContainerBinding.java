package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import k1.a_2;

public final class FrameContainerBinding implements a_2 {
  private final FrameLayout rootView;

  private FrameContainerBinding(FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public FrameLayout b() {
    return rootView;
  }

  /**
   * The root is the FrameLayout itself. Null is rejected explicitly before the cast.
   */
  public static FrameContainerBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameContainerBinding((FrameLayout) rootView);
  }
}
