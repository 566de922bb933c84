/*
 * Creates or attaches a spinner container backed by a LinearLayout root that holds a single
 * Spinner. Both inflate overloads end in bind, which finds the spinner by id and fails with a
 * NullPointerException naming it if it is absent. getRoot returns that LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SpinnerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner spinner;

  private SpinnerViewBinding(@NonNull LinearLayout rootView, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the inflated root gets no layout params derived
   * from a parent.
   */
  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToParent is hardcoded to false, so the parent can shape the
    // layout params without the inflater adding the view. Adding it is left to the next step.
    View root = inflater.inflate(R.layout.custom_view_heroes_spinner, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null, because it is
      // dereferenced here. The view is added before bind runs, so a failing bind still leaves it
      // in the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerViewBinding bind(@NonNull View rootView) {
    // With a single required child, the id is used directly instead of tracked in a variable. The
    // cast below assumes the inflated or supplied root is a LinearLayout.
    Spinner spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
    if (spinner == null) {
      String missingId = rootView.getResources().getResourceName(R.id.spinner);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new SpinnerViewBinding((LinearLayout) rootView, spinner);
  }
}
