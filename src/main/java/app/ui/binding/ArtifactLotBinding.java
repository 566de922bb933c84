/*
 * Wraps an auction-lot row whose root is a RelativeLayout, and holds direct references to its
 * artifact image, durability container and texts, price, end-time and name texts, and its two
 * button texts. The static bind method is the only way to build an instance, since the constructor
 * is private. bind looks up every child by id in a fixed order and fails on the first one that is
 * absent. It stores nine children and checks one more that it does not keep. getRoot hands back
 * the same root view that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ArtifactLotBinding implements ViewBinding {
  /**
   * Kept private and typed as RelativeLayout; callers reach it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageArtifact;

  /**
   * Found by its own id under the root, separately from the two durability texts, which are also
   * looked up from the root and not from inside this layout.
   */
  @NonNull
  public final LinearLayout layoutDurability;

  @NonNull
  public final TextView textButtonBuyLot;

  @NonNull
  public final TextView textButtonSeller;

  @NonNull
  public final TextView textDurabilityCurrent;

  @NonNull
  public final TextView textDurabilityMax;

  @NonNull
  public final TextView textEndsInType;

  @NonNull
  public final TextView textNameQuantity;

  @NonNull
  public final TextView textPrice;

  // durabilitySlash is only required to be present; it is not kept.
  private ArtifactLotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout durabilityLayout, @NonNull TextView buyLotText,
      @NonNull TextView sellerText, @NonNull TextView durabilityCurrent,
      @NonNull TextView durabilityMax, @NonNull TextView durabilitySlash,
      @NonNull TextView endsInType, @NonNull TextView nameQuantity, @NonNull TextView price) {
    // The ten parameters are matched by position, and seven of them are TextView, so swapping two
    // arguments in bind still compiles but puts the wrong view in a field.
    this.rootView = rootView;
    this.imageArtifact = image;
    this.layoutDurability = durabilityLayout;
    this.textButtonBuyLot = buyLotText;
    this.textButtonSeller = sellerText;
    this.textDurabilityCurrent = durabilityCurrent;
    this.textDurabilityMax = durabilityMax;
    this.textEndsInType = endsInType;
    this.textNameQuantity = nameQuantity;
    this.textPrice = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup goes through ViewBindings.findChildViewById on rootView, in the order written. A
   * null result jumps out of the labelled block to the throw below. If all ten lookups succeed,
   * the constructor runs. The cast to RelativeLayout throws ClassCastException when the root has
   * another type.
   */
  @NonNull
  public static ArtifactLotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break in this block skips the return and lands on the throw, so the return is reached
    // only when all ten views are found.
    missingId: {
      id = R.id.image_artifact;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout_durability;
      LinearLayout durabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (durabilityLayout == null) {
        break missingId;
      }

      id = R.id.text_button_buy_lot;
      TextView buyLotText = ViewBindings.findChildViewById(rootView, id);
      if (buyLotText == null) {
        break missingId;
      }

      id = R.id.text_button_seller;
      TextView sellerText = ViewBindings.findChildViewById(rootView, id);
      if (sellerText == null) {
        break missingId;
      }

      id = R.id.text_durability_current;
      TextView durabilityCurrent = ViewBindings.findChildViewById(rootView, id);
      if (durabilityCurrent == null) {
        break missingId;
      }

      id = R.id.text_durability_max;
      TextView durabilityMax = ViewBindings.findChildViewById(rootView, id);
      if (durabilityMax == null) {
        break missingId;
      }

      // This view is required even though it is not stored. A layout without it makes bind throw
      // just as a missing stored view would.
      id = R.id.text_durability_slash;
      TextView durabilitySlash = ViewBindings.findChildViewById(rootView, id);
      if (durabilitySlash == null) {
        break missingId;
      }

      id = R.id.text_ends_in_type;
      TextView endsInType = ViewBindings.findChildViewById(rootView, id);
      if (endsInType == null) {
        break missingId;
      }

      id = R.id.text_name_quantity;
      TextView nameQuantity = ViewBindings.findChildViewById(rootView, id);
      if (nameQuantity == null) {
        break missingId;
      }

      id = R.id.text_price;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      return new ArtifactLotBinding((RelativeLayout) rootView, image, durabilityLayout, buyLotText,
          sellerText, durabilityCurrent, durabilityMax, durabilitySlash, endsInType, nameQuantity,
          textPrice);
    }
    // Reached only through a break. id still holds the last id tried, so the message names the
    // first missing view in lookup order, for example text_price when everything before it was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
