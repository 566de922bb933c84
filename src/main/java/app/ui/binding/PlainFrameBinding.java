/*
 * Turns a root view into a FrameLayout binding with no child fields, so binding consists of a null
 * check and a cast.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class PlainFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private PlainFrameBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlainFrameBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unchanged, so it has to be rejected here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PlainFrameBinding((FrameLayout) rootView);
  }
}
