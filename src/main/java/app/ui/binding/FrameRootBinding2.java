/*
 * Exposes an inflated FrameLayout as its own binding with no child lookups; a null root fails with
 * NullPointerException and a root of another type with ClassCastException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameRootBinding2 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FrameRootBinding2(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameRootBinding2 bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FrameRootBinding2((FrameLayout) rootView);
  }
}
