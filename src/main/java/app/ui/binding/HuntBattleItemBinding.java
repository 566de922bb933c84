/*
 * Inflates and wraps the item_hunt_battle layout, whose root is a single TextView. Both inflate
 * overloads end in bind, which only rejects null and casts the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;

public final class HuntBattleItemBinding implements ViewBinding {
  private final TextView rootView;

  private HuntBattleItemBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static HuntBattleItemBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static HuntBattleItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply layout params. The
    // view is attached by hand below, so passing attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.item_hunt_battle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HuntBattleItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HuntBattleItemBinding((TextView) rootView);
  }
}
