/*
 * Binds the default confirmation dialog, rooted at a RelativeLayout: a cancel button, a confirm
 * button and a warning text. inflate loads dialog_confirm_default without letting the inflater
 * attach it, adds it to the parent only when asked, and passes the layout root to bind. bind
 * requires all three IDs and throws NullPointerException naming the first one that is missing
 * before constructing the immutable holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_confirm_default.xml layout file.
 */
public final class DialogConfirmBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView warningText;

    private DialogConfirmBinding(@NonNull RelativeLayout rootView,
                                 @NonNull Button cancelButton,
                                 @NonNull Button confirmButton,
                                 @NonNull TextView warningText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.warningText = warningText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating without a parent. The result is detached and carries no
     * parent-derived layout parameters.
     */
    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing false keeps the returned view as the layout root even when a parent is given.
        // The parent is still used to build matching layout parameters for the root.
        View root = inflater.inflate(R.layout.dialog_confirm_default, parent, false);
        // Attaching requires a non-null parent, because addView is called on it without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogConfirmBinding bind(@NonNull View rootView) {
        int id;
        
        // The search covers all descendants of the root. If a layout repeats an ID, the first
        // match in child order is the view that is bound.
        id = R.id.button_cancel;
        Button cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.button_confirm;
        Button confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_warning;
        TextView warningText = ViewBindings.findChildViewById(rootView, id);
        if (warningText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // Throws ClassCastException if the dialog layout's root is not a RelativeLayout, after all
        // three children have been found.
        return new DialogConfirmBinding((RelativeLayout) rootView,
                cancelButton,
                confirmButton,
                warningText);
    }
}
