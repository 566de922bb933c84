package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.flexbox.FlexboxLayout;
import com.nordenor.R;

import k1.a_2;
import k1.b_2;

/**
 * Binds a LinearLayout root around a single FlexboxLayout of talents.
 */
public final class TalentsBinding implements a_2 {
  private final LinearLayout rootView;

  public final FlexboxLayout talentsLayout;

  private TalentsBinding(LinearLayout rootView,
      FlexboxLayout talentsLayout) {
    this.rootView = rootView;
    this.talentsLayout = talentsLayout;
  }

  @Override
  public LinearLayout b() {
    return rootView;
  }

  public static TalentsBinding bind(View rootView) {
    int id;
    missingId: {
      // Required. If it is absent, the exception names flexbox_talents, and nothing else is
      // checked.
      id = R.id.flexbox_talents;
      FlexboxLayout flexboxTalents = (FlexboxLayout) b_2.a(rootView, id);
      if (flexboxTalents == null) {
        break missingId;
      }

      return new TalentsBinding((LinearLayout) rootView, flexboxTalents);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
