/*
 * Binds a LinearLayout root to two TextViews below it, search_text_button and text. bind resolves
 * them in that order and builds the binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class SearchTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView searchTextButton;

  @NonNull
  public final TextView text;

  private SearchTextBinding(@NonNull LinearLayout rootView, @NonNull TextView searchTextButton,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.searchTextButton = searchTextButton;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTextBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.search_text_button;
      TextView searchTextButton = ViewBindings.findChildViewById(rootView, id);
      if (searchTextButton == null) {
        break missingId;
      }

      // If both views are absent, only search_text_button is reported, because the block breaks
      // before this lookup.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The LinearLayout cast follows both lookups, so a root of another type throws
      // ClassCastException only when both views exist.
      return new SearchTextBinding((LinearLayout) rootView, searchTextButton, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
