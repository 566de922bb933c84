/*
 * Holds a LinearLayout root and one required text view for a feature name, looked up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class FeatureNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textFeatureName;

  /**
   * The constructor is private, so from outside the class bind is the only way to get an instance.
   */
  private FeatureNameBinding(@NonNull LinearLayout rootView, @NonNull TextView textFeatureName) {
    this.rootView = rootView;
    this.textFeatureName = textFeatureName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureNameBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup there are two ways to fail: a missing text_feature_name, or a
    // ClassCastException from the cast below when the root is not a LinearLayout.
    missingId: {
      id = R.id.text_feature_name;
      TextView textFeatureName = ViewBindings.findChildViewById(rootView, id);
      if (textFeatureName == null) {
        break missingId;
      }

      return new FeatureNameBinding((LinearLayout) rootView, textFeatureName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
