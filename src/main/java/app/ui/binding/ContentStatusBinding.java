/*
 * Binds a LinearLayout root holding a FrameLayout for content and a plain View under the status
 * background id. bind finds the content frame first, then the background view, and casts the root
 * and builds the holder only when both exist. Otherwise it throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout contentLayout;

  /**
   * Typed only as View, so any widget carrying this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View statusBackground;

  private ContentStatusBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout contentLayout,
      @NonNull View statusBackground) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.statusBackground = statusBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentStatusBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_content;
      // Assigning the generic lookup result to FrameLayout inserts a cast, so a view with this id
      // of another type raises ClassCastException rather than the missing-view error.
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.view_status_background;
      View statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      return new ContentStatusBinding((LinearLayout) rootView, contentLayout, statusBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
