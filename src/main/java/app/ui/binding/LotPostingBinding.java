package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.nordenor.R;

import k1.a_2;
import k1.b_2;

/**
 * Binds the lot posting form inside a NestedScrollView root. Every id looked up in bind is
 * required, including each duration radio button, and the first missing one aborts with its
 * resource name.
 */
public final class LotPostingBinding implements a_2 {
  private final NestedScrollView rootView;

  public final EditText lotPrice;

  public final EditText lotQuantity;

  public final ImageView minusImage;

  public final ImageView plusImage;

  public final LinearLayout newLotPriceLayout;

  public final RadioGroup lotDurationGroup;

  public final RadioGroup lotItemsGroup;

  public final TextView postLotButton;

  private LotPostingBinding(NestedScrollView rootView, EditText lotPrice,
      EditText lotQuantity, ImageView minusImage, ImageView plusImage,
      LinearLayout newLotPriceLayout, RadioButton radioButtonOneDay,
      RadioButton radioButtonOneHour, RadioButton radioButtonSixHours,
      RadioButton radioButtonThirtyMinutes, RadioButton radioButtonThreeDays,
      RadioButton radioButtonThreeHours, RadioButton radioButtonTwelveHours,
      RadioButton radioButtonTwoDays, RadioGroup lotDurationGroup,
      RadioGroup lotItemsGroup, NestedScrollView scrollView,
      TextView postLotButton) {
    this.rootView = rootView;
    this.lotPrice = lotPrice;
    this.lotQuantity = lotQuantity;
    this.minusImage = minusImage;
    this.plusImage = plusImage;
    this.newLotPriceLayout = newLotPriceLayout;
    this.lotDurationGroup = lotDurationGroup;
    this.lotItemsGroup = lotItemsGroup;
    this.postLotButton = postLotButton;
  }

  @Override
  public NestedScrollView b() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id. A partly bound object is never
   * returned.
   */
  public static LotPostingBinding bind(View rootView) {
    int id;
    // Lookup order decides which id is reported when several are missing. Only the first null is
    // named, so reordering changes the message, not the outcome.
    missingId: {
      id = R.id.edit_text_lot_price;
      EditText lotPrice = (EditText) b_2.a(rootView, id);
      if (lotPrice == null) {
        break missingId;
      }

      id = R.id.edit_text_lot_quantity;
      EditText lotQuantity = (EditText) b_2.a(rootView, id);
      if (lotQuantity == null) {
        break missingId;
      }

      id = R.id.image_minus;
      ImageView minusImage = (ImageView) b_2.a(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.image_plus;
      ImageView plusImage = (ImageView) b_2.a(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.layout_new_lot_price;
      LinearLayout newLotPriceLayout = (LinearLayout) b_2.a(rootView, id);
      if (newLotPriceLayout == null) {
        break missingId;
      }

      // The eight duration buttons are fetched one by one. A duration button added to the layout
      // is not bound unless a lookup and a constructor parameter are added here.
      id = R.id.radio_button_one_day;
      RadioButton radioButtonOneDay = (RadioButton) b_2.a(rootView, id);
      if (radioButtonOneDay == null) {
        break missingId;
      }

      id = R.id.radio_button_one_hour;
      RadioButton radioButtonOneHour = (RadioButton) b_2.a(rootView, id);
      if (radioButtonOneHour == null) {
        break missingId;
      }

      id = R.id.radio_button_six_hours;
      RadioButton radioButtonSixHours = (RadioButton) b_2.a(rootView, id);
      if (radioButtonSixHours == null) {
        break missingId;
      }

      id = R.id.radio_button_thirty_minutes;
      RadioButton radioButtonThirtyMinutes = (RadioButton) b_2.a(rootView, id);
      if (radioButtonThirtyMinutes == null) {
        break missingId;
      }

      id = R.id.radio_button_three_days;
      RadioButton radioButtonThreeDays = (RadioButton) b_2.a(rootView, id);
      if (radioButtonThreeDays == null) {
        break missingId;
      }

      id = R.id.radio_button_three_hours;
      RadioButton radioButtonThreeHours = (RadioButton) b_2.a(rootView, id);
      if (radioButtonThreeHours == null) {
        break missingId;
      }

      id = R.id.radio_button_twelve_hours;
      RadioButton radioButtonTwelveHours = (RadioButton) b_2.a(rootView, id);
      if (radioButtonTwelveHours == null) {
        break missingId;
      }

      id = R.id.radio_button_two_days;
      RadioButton radioButtonTwoDays = (RadioButton) b_2.a(rootView, id);
      if (radioButtonTwoDays == null) {
        break missingId;
      }

      id = R.id.radio_group_lot_duration;
      RadioGroup lotDurationGroup = (RadioGroup) b_2.a(rootView, id);
      if (lotDurationGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_lot_items;
      RadioGroup lotItemsGroup = (RadioGroup) b_2.a(rootView, id);
      if (lotItemsGroup == null) {
        break missingId;
      }

      // The root is cast between lookups, so a root that is not a NestedScrollView throws
      // ClassCastException here, before the post button is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_button_post_lot;
      TextView postLotButton = (TextView) b_2.a(rootView, id);
      if (postLotButton == null) {
        break missingId;
      }

      // The same root is passed as both rootView and scrollView.
      return new LotPostingBinding((NestedScrollView) rootView, lotPrice, lotQuantity, minusImage,
          plusImage, newLotPriceLayout, radioButtonOneDay, radioButtonOneHour, radioButtonSixHours,
          radioButtonThirtyMinutes, radioButtonThreeDays, radioButtonThreeHours,
          radioButtonTwelveHours, radioButtonTwoDays, lotDurationGroup, lotItemsGroup, scrollView,
          postLotButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
