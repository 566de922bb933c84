/*
 * Binds a LinearLayout that contains a single withdraw text, and is built only through bind, which
 * finds that text by id. If it is absent, bind throws NullPointerException naming the id. getRoot
 * returns the LinearLayout given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WithdrawButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonWithdraw;

  private WithdrawButtonBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonWithdraw) {
    this.rootView = rootView;
    this.buttonWithdraw = buttonWithdraw;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawButtonBinding bind(@NonNull View rootView) {
    // With a single required child, the id is used directly with no tracking variable. The
    // missing-view message is built only on this failure path.
    TextView buttonWithdraw = ViewBindings.findChildViewById(rootView, R.id.button_withdraw);
    if (buttonWithdraw == null) {
      String missingId = rootView.getResources().getResourceName(R.id.button_withdraw);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a LinearLayout, and any other root type makes it throw
    // ClassCastException.
    return new WithdrawButtonBinding((LinearLayout) rootView, buttonWithdraw);
  }
}
