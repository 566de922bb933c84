/*
 * Binds a pair of skip buttons with their price labels and a separator between them. Both buttons
 * are LinearLayouts found by id, while containerRoot is the root itself, so it and getRoot refer
 * to one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class SkipButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout buttonSkipForDiamonds;

  @NonNull
  public final LinearLayout buttonSkipForGold;

  /**
   * The same object as rootView, exposed publicly; it is never looked up by id.
   */
  @NonNull
  public final LinearLayout containerRoot;

  @NonNull
  public final TextView textSkipDiamondsPrice;

  @NonNull
  public final TextView textSkipGoldPrice;

  /**
   * Typed as a plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View viewSkipSeparator;

  private SkipButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout buttonSkipForDiamonds, @NonNull LinearLayout buttonSkipForGold,
      @NonNull LinearLayout containerRoot, @NonNull TextView textSkipDiamondsPrice,
      @NonNull TextView textSkipGoldPrice, @NonNull View viewSkipSeparator) {
    this.rootView = rootView;
    this.buttonSkipForDiamonds = buttonSkipForDiamonds;
    this.buttonSkipForGold = buttonSkipForGold;
    this.containerRoot = containerRoot;
    this.textSkipDiamondsPrice = textSkipDiamondsPrice;
    this.textSkipGoldPrice = textSkipGoldPrice;
    this.viewSkipSeparator = viewSkipSeparator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkipButtonsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button_skip_for_diamonds;
      LinearLayout buttonSkipForDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipForDiamonds == null) {
        break missingId;
      }

      id = R.id.button_skip_for_gold;
      LinearLayout buttonSkipForGold = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkipForGold == null) {
        break missingId;
      }

      // The cast sits between the lookups: a missing button is still reported first, and a
      // ViewGroup root of another type with both buttons present fails here with
      // ClassCastException before the price labels are searched.
      LinearLayout containerRoot = (LinearLayout) rootView;

      id = R.id.text_skip_diamonds_price;
      TextView textSkipDiamondsPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSkipDiamondsPrice == null) {
        break missingId;
      }

      id = R.id.text_skip_gold_price;
      TextView textSkipGoldPrice = ViewBindings.findChildViewById(rootView, id);
      if (textSkipGoldPrice == null) {
        break missingId;
      }

      // The separator is checked last, so it is reported only when every earlier view was found.
      id = R.id.view_skip_separator;
      View viewSkipSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSkipSeparator == null) {
        break missingId;
      }

      // rootView and containerRoot are passed as the same object.
      return new SkipButtonsBinding((LinearLayout) rootView, buttonSkipForDiamonds, buttonSkipForGold,
          containerRoot, textSkipDiamondsPrice, textSkipGoldPrice, viewSkipSeparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
