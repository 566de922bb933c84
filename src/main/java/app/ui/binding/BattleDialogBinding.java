/*
 * Gives typed access to the battle dialog: two container layouts and five text views, all
 * required, found under a root LinearLayout that is already inflated. bind searches the IDs in a
 * fixed order and throws NullPointerException, naming the ID, for the first one that is absent. It
 * calls the private constructor only once every view is found, so each field of a built instance
 * refers to a view that existed at bind time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BattleDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * The two layouts sit alongside the text views in one flat set of fields. A view nested inside
     * either layout is still reachable directly, because the search covers the whole subtree below
     * the root.
     */
    @NonNull
    public final LinearLayout acceptLayout;

    @NonNull
    public final LinearLayout battleLayout;

    @NonNull
    public final TextView acceptText;

    @NonNull
    public final TextView autoBattleText;

    @NonNull
    public final TextView startText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView messageText;

    /**
     * Parameters are all views of only two types, so the positional arguments at the end of bind
     * must follow this order exactly. Swapping two TextView arguments would still compile but wire
     * the wrong views.
     */
    private BattleDialogBinding(@NonNull LinearLayout rootView,
                                @NonNull LinearLayout acceptLayout,
                                @NonNull LinearLayout battleLayout,
                                @NonNull TextView acceptText,
                                @NonNull TextView autoBattleText,
                                @NonNull TextView startText,
                                @NonNull TextView descriptionText,
                                @NonNull TextView messageText) {
        this.rootView = rootView;
        this.acceptLayout = acceptLayout;
        this.battleLayout = battleLayout;
        this.acceptText = acceptText;
        this.autoBattleText = autoBattleText;
        this.startText = startText;
        this.descriptionText = descriptionText;
        this.messageText = messageText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BattleDialogBinding bind(@NonNull View rootView) {
        int id;
        
        // When two descendants share an ID, the search returns the first match in child order, so
        // IDs in this layout need to be unique for the right view to be bound.
        id = R.id.layout_accept;
        LinearLayout acceptLayout = ViewBindings.findChildViewById(rootView, id);
        if (acceptLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_battle;
        LinearLayout battleLayout = ViewBindings.findChildViewById(rootView, id);
        if (battleLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Although the resource names contain "button", these are bound as plain TextView, so any
        // click handling has to be attached to them by the caller.
        id = R.id.text_button_accept;
        TextView acceptText = ViewBindings.findChildViewById(rootView, id);
        if (acceptText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_button_auto_battle;
        TextView autoBattleText = ViewBindings.findChildViewById(rootView, id);
        if (autoBattleText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_button_start;
        TextView startText = ViewBindings.findChildViewById(rootView, id);
        if (startText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_description;
        TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
        if (descriptionText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_message;
        TextView messageText = ViewBindings.findChildViewById(rootView, id);
        if (messageText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Casting the root to LinearLayout throws ClassCastException if the layout's top element
        // is a different ViewGroup, even when every child ID was found.
        return new BattleDialogBinding((LinearLayout) rootView,
                acceptLayout,
                battleLayout,
                acceptText,
                autoBattleText,
                startText,
                descriptionText,
                messageText);
    }
}
