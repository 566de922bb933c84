/*
 * Binds a message row, a LinearLayout root with date, message and subject text views that bind
 * resolves by id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

/**
 * layout and the private root are the same LinearLayout; it is exposed as a public field,
 * and getRoot returns it too.
 */
public final class MessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final TextView textSubject;

  private MessageItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull TextView textDate, @NonNull TextView textMessage, @NonNull TextView textSubject) {
    this.rootView = rootView;
    this.layout = layout;
    this.textDate = textDate;
    this.textMessage = textMessage;
    this.textSubject = textSubject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the root itself, so it needs no lookup; because the cast comes before any lookup,
      // a root of another type fails with ClassCastException before any id is checked.
      LinearLayout layout = (LinearLayout) rootView;

      // The lookups run date, message, subject, and the first null ends the block, so with
      // text_message and text_subject both missing only text_message is named.
      id = R.id.text_date;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_subject;
      TextView textSubject = ViewBindings.findChildViewById(rootView, id);
      if (textSubject == null) {
        break missingId;
      }

      return new MessageItemBinding((LinearLayout) rootView, layout, textDate, textMessage,
          textSubject);
    }
    // getResourceName gives the full package:type/name form of the failed id, which is appended to
    // the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
