/*
 * Binds a LinearLayout that holds one FlexboxLayout of talents. bind requires the flexbox_talents
 * child, throws with its name if it is absent, then casts the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TalentsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FlexboxLayout talentsLayout;

  private TalentsBinding(LinearLayout rootView,
      FlexboxLayout talentsLayout) {
    this.rootView = rootView;
    this.talentsLayout = talentsLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static TalentsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.flexbox_talents;
      // There is no explicit cast here. The generic return type is inferred as FlexboxLayout, so a
      // view of another type fails with ClassCastException at this assignment.
      FlexboxLayout flexboxTalents = ViewBindings.findChildViewById(rootView, id);
      if (flexboxTalents == null) {
        break missingId;
      }

      // Construction happens only after the flexbox is found, so talentsLayout is never null.
      return new TalentsBinding((LinearLayout) rootView, flexboxTalents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
