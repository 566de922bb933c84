/*
 * Binds a NestedScrollView form for posting a lot: price and quantity fields, minus and plus
 * images, a price layout, a duration RadioGroup with eight RadioButtons, an items RadioGroup and a
 * post button. bind looks up sixteen IDs in alphabetical order of their names and throws at the
 * first missing one with its resource name. The binding exposes the two groups as fields, not the
 * individual radio buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LotPostingBinding implements ViewBinding {
  private final NestedScrollView rootView;

  /**
   * A raw EditText. This binding does no parsing, so the price is available only as text.
   */
  public final EditText editTextLotPrice;

  public final EditText editTextLotQuantity;

  public final ImageView imageMinus;

  public final ImageView imagePlus;

  public final LinearLayout newLotPriceLayout;

  public final RadioGroup radioGroupLotDuration;

  public final RadioGroup radioGroupLotItems;

  public final TextView textButtonPostLot;

  /**
   * The constructor is private. Only bind calls it, after all sixteen lookups succeed, so none of
   * the stored fields is null.
   */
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
    this.editTextLotPrice = lotPrice;
    this.editTextLotQuantity = lotQuantity;
    this.imageMinus = minusImage;
    this.imagePlus = plusImage;
    this.newLotPriceLayout = newLotPriceLayout;
    this.radioGroupLotDuration = lotDurationGroup;
    this.radioGroupLotItems = lotItemsGroup;
    this.textButtonPostLot = postLotButton;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static LotPostingBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text_lot_price;
      EditText lotPrice = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lotPrice == null) {
        break missingId;
      }

      id = R.id.edit_text_lot_quantity;
      EditText lotQuantity = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (lotQuantity == null) {
        break missingId;
      }

      id = R.id.image_minus;
      ImageView minusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (minusImage == null) {
        break missingId;
      }

      id = R.id.image_plus;
      ImageView plusImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.layout_new_lot_price;
      LinearLayout newLotPriceLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newLotPriceLayout == null) {
        break missingId;
      }

      // The eight duration buttons are checked in alphabetical order of their ID names, not in
      // order of time span. For example, when one_day and one_hour exist but six_hours does not,
      // radio_button_six_hours is the ID reported.
      id = R.id.radio_button_one_day;
      RadioButton radioButtonOneDay = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOneDay == null) {
        break missingId;
      }

      id = R.id.radio_button_one_hour;
      RadioButton radioButtonOneHour = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonOneHour == null) {
        break missingId;
      }

      id = R.id.radio_button_six_hours;
      RadioButton radioButtonSixHours = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonSixHours == null) {
        break missingId;
      }

      id = R.id.radio_button_thirty_minutes;
      RadioButton radioButtonThirtyMinutes = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThirtyMinutes == null) {
        break missingId;
      }

      id = R.id.radio_button_three_days;
      RadioButton radioButtonThreeDays = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThreeDays == null) {
        break missingId;
      }

      id = R.id.radio_button_three_hours;
      RadioButton radioButtonThreeHours = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonThreeHours == null) {
        break missingId;
      }

      id = R.id.radio_button_twelve_hours;
      RadioButton radioButtonTwelveHours = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwelveHours == null) {
        break missingId;
      }

      id = R.id.radio_button_two_days;
      RadioButton radioButtonTwoDays = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonTwoDays == null) {
        break missingId;
      }

      // The groups are looked up after their buttons, so a missing button is reported even when
      // its group exists.
      id = R.id.radio_group_lot_duration;
      RadioGroup lotDurationGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (lotDurationGroup == null) {
        break missingId;
      }

      id = R.id.radio_group_lot_items;
      RadioGroup lotItemsGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (lotItemsGroup == null) {
        break missingId;
      }

      // The root is cast early, so a root that is not a NestedScrollView fails with
      // ClassCastException before text_button_post_lot is checked.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.text_button_post_lot;
      TextView postLotButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (postLotButton == null) {
        break missingId;
      }

      // getRoot returns the scroll view itself. The form fields sit inside it and are found by ID,
      // not by position.
      return new LotPostingBinding((NestedScrollView) rootView, lotPrice, lotQuantity, minusImage,
          plusImage, newLotPriceLayout, radioButtonOneDay, radioButtonOneHour, radioButtonSixHours,
          radioButtonThirtyMinutes, radioButtonThreeDays, radioButtonThreeHours,
          radioButtonTwelveHours, radioButtonTwoDays, lotDurationGroup, lotItemsGroup, scrollView,
          postLotButton);
    }
    // id holds the last ID tried, so a form missing both text_button_post_lot and image_plus
    // reports only image_plus.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
