/*
 * Creates and binds one player row from the item_player_battle layout: clan and faction images, a
 * level text and a name text under a LinearLayout root. Callers can inflate the layout through
 * inflate, which always ends in bind, or pass an existing row view straight to bind. bind checks
 * the four children in a fixed order and throws on the first one missing, naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerBattleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageClan;

  @NonNull
  public final ImageView imageFaction;

  @NonNull
  public final TextView textLevel;

  @NonNull
  public final TextView nameText;

  private PlayerBattleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageClan,
      @NonNull ImageView imageFaction, @NonNull TextView textLevel, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.imageClan = imageClan;
    this.imageFaction = imageFaction;
    this.textLevel = textLevel;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater drops the root's layout parameters from the XML, and the row is
   * not attached anywhere.
   */
  @NonNull
  public static PlayerBattleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBattleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand keeps the returned view as the row itself;
    // inflating with true would return the parent instead, which bind could not use as the row.
    View root = inflater.inflate(R.layout.item_player_battle, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBattleItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image_clan;
      ImageView imageClan = ViewBindings.findChildViewById(rootView, id);
      if (imageClan == null) {
        break missingId;
      }

      id = R.id.image_faction;
      ImageView imageFaction = ViewBindings.findChildViewById(rootView, id);
      if (imageFaction == null) {
        break missingId;
      }

      id = R.id.text_level;
      TextView textLevel = ViewBindings.findChildViewById(rootView, id);
      if (textLevel == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      return new PlayerBattleItemBinding((LinearLayout) rootView, imageClan, imageFaction,
          textLevel, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
