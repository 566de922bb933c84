/*
 * Binds a LinearLayout that holds one ProgressBar. bind requires the progress_bar child and throws
 * naming it if it is absent, then casts the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBarBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  private ProgressBarBinding(LinearLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ProgressBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      // If the view with this ID is not a ProgressBar, the cast fails with ClassCastException
      // instead of raising the missing-view exception.
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast happens only after the child is found, so a wrong root type is reported
      // after a successful lookup.
      return new ProgressBarBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
