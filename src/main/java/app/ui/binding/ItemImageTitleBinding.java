/*
 * Binds a list item laid out in a LinearLayout that shows an image, a delete icon, a title text
 * and a url text. bind finds the four children by id in a fixed order, casts the root, and passes
 * everything to the private constructor. When a child is missing, bind throws NullPointerException
 * naming its resource id. getRoot returns the root that was passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemImageTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView url;

  private ItemImageTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageDelete, @NonNull TextView title, @NonNull TextView url) {
    this.rootView = rootView;
    this.image = image;
    this.imageDelete = imageDelete;
    this.title = title;
    this.url = url;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The checks run in order image, image_delete, title, url. The first null stops the sequence, so
   * later ids are not looked up at all. The cast to LinearLayout happens only after all four are
   * found.
   */
  @NonNull
  public static ItemImageTitleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      // image and imageDelete are both ImageView, and title and url are both TextView, so these
      // arguments depend on position to land in the right fields.
      return new ItemImageTitleBinding((LinearLayout) rootView, image, imageDelete, title, url);
    }
    // id is the one whose lookup returned null, because each id is assigned just before its own
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
