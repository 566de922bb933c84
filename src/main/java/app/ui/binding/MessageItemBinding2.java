/*
 * Binds a message row whose LinearLayout root holds date, player and subject text views plus a
 * plain view_not_viewed marker. bind resolves the four children by id in that order and returns
 * the populated binding. Otherwise it throws naming the first id it could not find. There is no
 * inflate method, so the row view must already exist.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class MessageItemBinding2 implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textDate;

    @NonNull
    public final TextView textPlayer;

    @NonNull
    public final TextView textSubject;

    /**
     * Typed as plain View, so any widget type placed at view_not_viewed binds without a cast;
     * callers get only View methods on it.
     */
    @NonNull
    public final View viewNotViewed;

    private MessageItemBinding2(@NonNull LinearLayout rootView, @NonNull TextView textDate,
            @NonNull TextView textPlayer, @NonNull TextView textSubject,
            @NonNull View viewNotViewed) {
        this.rootView = rootView;
        this.textDate = textDate;
        this.textPlayer = textPlayer;
        this.textSubject = textSubject;
        this.viewNotViewed = viewNotViewed;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageItemBinding2 bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then names it for the exception.
        int id;
        missingId: {
            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.text_player;
            TextView textPlayer = ViewBindings.findChildViewById(rootView, id);
            if (textPlayer == null) {
                break missingId;
            }

            id = R.id.text_subject;
            TextView textSubject = ViewBindings.findChildViewById(rootView, id);
            if (textSubject == null) {
                break missingId;
            }

            id = R.id.view_not_viewed;
            // The three TextView lookups above throw ClassCastException if their view has another
            // type, because the generic result is cast on assignment. This one cannot fail that
            // way, since every view is a View, so only absence makes it throw.
            View viewNotViewed = ViewBindings.findChildViewById(rootView, id);
            if (viewNotViewed == null) {
                break missingId;
            }

            return new MessageItemBinding2((LinearLayout) rootView, textDate, textPlayer,
                    textSubject, viewNotViewed);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
