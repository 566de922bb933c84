/*
 * Wraps the item_join layout, whose root is itself a TextView, so no child lookups are needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nordenor.as.heroeswm.R;

public final class JoinItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private JoinItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated view rather than the
    // parent; attaching is then done by hand with addView.
    View root = inflater.inflate(R.layout.item_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinItemBinding bind(@NonNull View rootView) {
    if (rootView == null) throw new NullPointerException("rootView");
    // The cast throws ClassCastException if the view is not a TextView.
    return new JoinItemBinding((TextView) rootView);
  }
}
