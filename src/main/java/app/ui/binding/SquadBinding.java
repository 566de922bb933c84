/*
 * Binds a ConstraintLayout that shows a squad as an image plus a size text. bind requires
 * image_squad and then text_squad_size. HuntBinding.bind also calls it on its enemy_squad view, so
 * a miss here aborts that outer bind as well.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquadBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView squadImage;

  public final TextView squadSize;

  private SquadBinding(ConstraintLayout rootView, ImageView squadImage,
      TextView squadSize) {
    this.rootView = rootView;
    this.squadImage = squadImage;
    this.squadSize = squadSize;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SquadBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image_squad;
      ImageView squadImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (squadImage == null) {
        break missingId;
      }

      id = R.id.text_squad_size;
      TextView squadSize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (squadSize == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. When this is reached through HuntBinding, the root is
      // the view found at enemy_squad.
      return new SquadBinding((ConstraintLayout) rootView, squadImage, squadSize);
    }
    // The message names the inner ID, such as text_squad_size, even when the call came from
    // HuntBinding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
