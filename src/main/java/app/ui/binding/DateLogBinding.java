/*
 * Wraps a LinearLayout root holding two required text views, one for a date and one for a log
 * entry, which bind looks up by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class DateLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textLog;

  private DateLogBinding(@NonNull LinearLayout rootView, @NonNull TextView textDate,
      @NonNull TextView textLog) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textLog = textLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateLogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup a single exit: a break skips the constructor and
    // falls through to the throw, which turns the last assigned id into its full resource name for
    // the message.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.log;
      TextView log = ViewBindings.findChildViewById(rootView, id);
      if (log == null) {
        break missingId;
      }

      return new DateLogBinding((LinearLayout) rootView, date, log);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
