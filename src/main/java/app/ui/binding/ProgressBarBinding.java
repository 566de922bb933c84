package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.nordenor.R;

import k1.a_2;
import k1.b_2;

/**
 * Wraps a LinearLayout root that holds one required ProgressBar.
 */
public final class ProgressBarBinding implements a_2 {
  private final LinearLayout rootView;

  public final ProgressBar progressBar;

  private ProgressBarBinding(LinearLayout rootView, ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  public LinearLayout b() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming progress_bar when it is absent. A root that is not a
   * LinearLayout throws ClassCastException after the lookup.
   */
  public static ProgressBarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = (ProgressBar) b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ProgressBarBinding((LinearLayout) rootView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
