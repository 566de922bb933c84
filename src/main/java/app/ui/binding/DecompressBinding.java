/*
 * Binds a LinearLayout form with a clear button, a decompress button and a TextInputEditText that
 * holds the compressed input. bind looks up the three children in that order and throws at the
 * first missing one, naming it by resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DecompressBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button clearButton;

  public final Button decompressButton;

  public final TextInputEditText compressedText;

  private DecompressBinding(LinearLayout rootView, Button clearButton,
      Button decompressButton, TextInputEditText compressedText) {
    this.rootView = rootView;
    this.clearButton = clearButton;
    this.decompressButton = decompressButton;
    this.compressedText = compressedText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static DecompressBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_clear;
      Button clearButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.button_decompress;
      Button decompressButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (decompressButton == null) {
        break missingId;
      }

      id = R.id.edit_compressed_text;
      // TextInputEditText comes from the Material components library. A plain EditText at this ID
      // would pass the null check but fail the cast with ClassCastException.
      TextInputEditText compressedText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (compressedText == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout is detected only after
      // all three children have been found.
      return new DecompressBinding((LinearLayout) rootView, clearButton, decompressButton,
          compressedText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
