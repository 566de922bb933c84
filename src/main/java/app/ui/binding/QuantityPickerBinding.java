/*
 * Binds a LinearLayout root to eleven views found below it: six TextViews, an EditText, three
 * ImageViews and a nested LinearLayout. bind resolves them in declaration order and sets id before
 * each lookup. It builds the binding only after all eleven are found, and it casts the root last.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class QuantityPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableToBuy;

  @NonNull
  public final EditText editTextQuantity;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageMinus;

  @NonNull
  public final ImageView imagePlus;

  @NonNull
  public final TextView inStock;

  @NonNull
  public final LinearLayout layoutQuantityPicker;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView output;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView textButtonBuy;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null. Each argument is stored unchanged.
   */
  private QuantityPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableToBuy, @NonNull EditText editTextQuantity,
      @NonNull ImageView image, @NonNull ImageView imageMinus, @NonNull ImageView imagePlus,
      @NonNull TextView inStock, @NonNull LinearLayout layoutQuantityPicker, @NonNull TextView name,
      @NonNull TextView output, @NonNull TextView price, @NonNull TextView textButtonBuy) {
    this.rootView = rootView;
    this.availableToBuy = availableToBuy;
    this.editTextQuantity = editTextQuantity;
    this.image = image;
    this.imageMinus = imageMinus;
    this.imagePlus = imagePlus;
    this.inStock = inStock;
    this.layoutQuantityPicker = layoutQuantityPicker;
    this.name = name;
    this.output = output;
    this.price = price;
    this.textButtonBuy = textButtonBuy;
  }

  /**
   * Returns the same LinearLayout that was handed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups stop at the first absence. If both image_minus and image_plus are missing, the message
   * names only image_minus, and later IDs are never searched.
   */
  @NonNull
  public static QuantityPickerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.available_to_buy;
      TextView availableToBuy = ViewBindings.findChildViewById(rootView, id);
      if (availableToBuy == null) {
        break missingId;
      }

      id = R.id.edit_text_quantity;
      // findChildViewById is generic, so a view under this ID that is not an EditText fails with
      // ClassCastException at this assignment, not with the missing-view report.
      EditText editTextQuantity = ViewBindings.findChildViewById(rootView, id);
      if (editTextQuantity == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_minus;
      ImageView imageMinus = ViewBindings.findChildViewById(rootView, id);
      if (imageMinus == null) {
        break missingId;
      }

      id = R.id.image_plus;
      ImageView imagePlus = ViewBindings.findChildViewById(rootView, id);
      if (imagePlus == null) {
        break missingId;
      }

      id = R.id.in_stock;
      TextView inStock = ViewBindings.findChildViewById(rootView, id);
      if (inStock == null) {
        break missingId;
      }

      id = R.id.layout_quantity_picker;
      LinearLayout layoutQuantityPicker = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuantityPicker == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.output;
      TextView output = ViewBindings.findChildViewById(rootView, id);
      if (output == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.text_button_buy;
      TextView textButtonBuy = ViewBindings.findChildViewById(rootView, id);
      if (textButtonBuy == null) {
        break missingId;
      }

      // The root cast happens only here, after all eleven lookups. A root of another layout type
      // passes every lookup and then throws ClassCastException.
      return new QuantityPickerBinding((LinearLayout) rootView, availableToBuy, editTextQuantity,
          image, imageMinus, imagePlus, inStock, layoutQuantityPicker, name, output, price,
          textButtonBuy);
    }
    // id still holds the failed lookup's ID, for example R.id.price when only price is missing.
    // getResourceName turns it into its qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
