/*
 * Binds a bar of resource counters whose root is a FlexboxLayout rather than a LinearLayout: one
 * image view and eight text views, each looked up by id in bind. After the image, the text views
 * are checked in alphabetical order of their ids, and the first one absent ends the search and is
 * named in the exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.flexbox.FlexboxLayout;
import com.nordenor.as.heroeswm.R;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ResourceBarBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * The only child that is not a text view; it is looked up first, ahead of every text view.
   */
  @NonNull
  public final ImageView imageDiamond;

  @NonNull
  public final TextView textCrystal;

  @NonNull
  public final TextView textDiamond;

  @NonNull
  public final TextView textGem;

  @NonNull
  public final TextView textGold;

  @NonNull
  public final TextView textMercury;

  @NonNull
  public final TextView textOre;

  @NonNull
  public final TextView textSulphur;

  @NonNull
  public final TextView textWood;

  /**
   * The parameters come in the same order as the lookups in bind, so a new counter needs a field,
   * a parameter here and a lookup there, all in matching positions.
   */
  private ResourceBarBinding(@NonNull FlexboxLayout rootView, @NonNull ImageView imageDiamond,
      @NonNull TextView textCrystal, @NonNull TextView textDiamond, @NonNull TextView textGem,
      @NonNull TextView textGold, @NonNull TextView textMercury, @NonNull TextView textOre,
      @NonNull TextView textSulphur, @NonNull TextView textWood) {
    this.rootView = rootView;
    this.imageDiamond = imageDiamond;
    this.textCrystal = textCrystal;
    this.textDiamond = textDiamond;
    this.textGem = textGem;
    this.textGold = textGold;
    this.textMercury = textMercury;
    this.textOre = textOre;
    this.textSulphur = textSulphur;
    this.textWood = textWood;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResourceBarBinding bind(@NonNull View rootView) {
    int id;
    // For example, if both text_gem and text_wood are absent, text_gem is reached first and named,
    // and text_wood is never searched.
    missingId: {
      id = R.id.image_diamond;
      ImageView imageDiamond = ViewBindings.findChildViewById(rootView, id);
      if (imageDiamond == null) {
        break missingId;
      }

      id = R.id.text_crystal;
      TextView textCrystal = ViewBindings.findChildViewById(rootView, id);
      if (textCrystal == null) {
        break missingId;
      }

      id = R.id.text_diamond;
      TextView textDiamond = ViewBindings.findChildViewById(rootView, id);
      if (textDiamond == null) {
        break missingId;
      }

      id = R.id.text_gem;
      TextView textGem = ViewBindings.findChildViewById(rootView, id);
      if (textGem == null) {
        break missingId;
      }

      id = R.id.text_gold;
      TextView textGold = ViewBindings.findChildViewById(rootView, id);
      if (textGold == null) {
        break missingId;
      }

      id = R.id.text_mercury;
      TextView textMercury = ViewBindings.findChildViewById(rootView, id);
      if (textMercury == null) {
        break missingId;
      }

      id = R.id.text_ore;
      TextView textOre = ViewBindings.findChildViewById(rootView, id);
      if (textOre == null) {
        break missingId;
      }

      id = R.id.text_sulphur;
      TextView textSulphur = ViewBindings.findChildViewById(rootView, id);
      if (textSulphur == null) {
        break missingId;
      }

      id = R.id.text_wood;
      TextView textWood = ViewBindings.findChildViewById(rootView, id);
      if (textWood == null) {
        break missingId;
      }

      // The cast to FlexboxLayout happens only here, after all nine lookups, so a root of another
      // type with every child present throws ClassCastException instead of the missing-view
      // message.
      return new ResourceBarBinding((FlexboxLayout) rootView, imageDiamond, textCrystal, textDiamond,
          textGem, textGold, textMercury, textOre, textSulphur, textWood);
    }
    // On failure id holds the last value assigned before the break, which is always the lookup
    // that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
