/*
 * Gives typed access to a LinearLayout row holding a characteristic image, its text and two plus
 * images. bind looks up each child by resource id, in alphabetical order of id name, and either
 * returns a binding holding all four or throws naming the first id not found. The references are
 * final and set once in bind, so views swapped into the row later are not seen; getRoot returns
 * the same row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class CharacteristicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView characteristicImage;

  @NonNull
  public final TextView characteristicText;

  @NonNull
  public final ImageView plusAllImage;

  @NonNull
  public final ImageView plusImage;

  /**
   * Arguments are positional and three are ImageView, so swapping characteristicImage,
   * plusAllImage or plusImage at the call in bind still compiles but wires the wrong view.
   */
  private CharacteristicBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView characteristicImage, @NonNull TextView characteristicText,
      @NonNull ImageView plusAllImage, @NonNull ImageView plusImage) {
    this.rootView = rootView;
    this.characteristicImage = characteristicImage;
    this.characteristicText = characteristicText;
    this.plusAllImage = plusAllImage;
    this.plusImage = plusImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharacteristicBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_characteristic;
      // The lookup result is implicitly cast to the declared type, so a child with this id but of
      // another class throws ClassCastException instead of the missing-view message.
      ImageView characteristicImage = ViewBindings.findChildViewById(rootView, id);
      if (characteristicImage == null) {
        break missingId;
      }

      id = R.id.image_plus;
      ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
      if (plusImage == null) {
        break missingId;
      }

      id = R.id.image_plus_all;
      ImageView plusAllImage = ViewBindings.findChildViewById(rootView, id);
      if (plusAllImage == null) {
        break missingId;
      }

      id = R.id.text_characteristic;
      TextView characteristicText = ViewBindings.findChildViewById(rootView, id);
      if (characteristicText == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other view type fails this cast with
      // ClassCastException.
      return new CharacteristicBinding((LinearLayout) rootView, characteristicImage,
          characteristicText, plusAllImage, plusImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
