/*
 * Holds a LinearLayout root and the button found inside it, built by bind from an already inflated
 * view. bind looks up the button by id, casts the root and returns the holder; if the button is
 * absent it throws a NullPointerException carrying the resource name of its id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrowserButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button browserButton;

  private BrowserButtonBinding(@NonNull LinearLayout rootView, @NonNull Button browserButton,
      @NonNull LinearLayout topPanel) {
    this.rootView = rootView;
    this.browserButton = browserButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrowserButtonBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_browser;
      Button browserButton = ViewBindings.findChildViewById(rootView, id);
      if (browserButton == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout, before any holder
      // is created.
      LinearLayout topPanel = (LinearLayout) rootView;

      return new BrowserButtonBinding((LinearLayout) rootView, browserButton, topPanel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
