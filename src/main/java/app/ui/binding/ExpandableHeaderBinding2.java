/*
 * Gives typed access to a header row: a LinearLayout root with an image and a header text view,
 * which bind resolves by id and keeps in final fields for the life of the holder.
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

public final class ExpandableHeaderBinding2 implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageExpandCollapse;

  @NonNull
  public final TextView textHeader;

  private ExpandableHeaderBinding2(@NonNull LinearLayout rootView,
      @NonNull ImageView imageExpandCollapse, @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.imageExpandCollapse = imageExpandCollapse;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpandableHeaderBinding2 bind(@NonNull View rootView) {
    int id;
    // The image is looked up first, so when both children are missing the exception names
    // image_expand_collapse.
    missingId: {
      id = R.id.image_expand_collapse;
      ImageView imageExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imageExpandCollapse == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that has both children but is
      // not a LinearLayout fails here with ClassCastException rather than the missing-view
      // message.
      return new ExpandableHeaderBinding2((LinearLayout) rootView, imageExpandCollapse, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
