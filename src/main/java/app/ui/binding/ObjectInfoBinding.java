/*
 * Binds a LinearLayout root to an ImageView and a TextView found below it. bind resolves
 * image_object and then text_object_info, casting the root in between. It throws a
 * NullPointerException naming the first ID that is not found.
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

public final class ObjectInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView textInfo;

  private ObjectInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout root, @NonNull TextView textInfo) {
    this.rootView = rootView;
    this.image = image;
    this.textInfo = textInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ObjectInfoBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.image_object;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast runs only once the image has been found. A root of another type then throws
      // ClassCastException before text_object_info is ever looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text_object_info;
      TextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      return new ObjectInfoBinding((LinearLayout) rootView, image, root, textInfo);
    }
    // id holds whichever lookup failed. For example, it is R.id.image_object when the image is
    // absent, and then the text is never searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
