/*
 * Inflates or binds an option-picking dialog with a LinearLayout root, a radio group, accept and
 * cancel text views and a title. inflate loads dialog_pick_option_and_submit without attaching it,
 * adds it to parent on request and passes the new root to bind. bind resolves four ids in order
 * and throws naming the first absent one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class PickOptionDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView acceptText;

    public final TextView cancelText;

    public final RadioGroup radioGroup;

    public final TextView titleText;

    /**
     * The radio group comes first in the arguments, before the three text views, unlike the field
     * declarations; this order mirrors the lookups in bind.
     */
    private PickOptionDialogBinding(LinearLayout rootView, RadioGroup radioGroup,
            TextView acceptText, TextView cancelText, TextView titleText) {
        this.rootView = rootView;
        this.radioGroup = radioGroup;
        this.acceptText = acceptText;
        this.cancelText = cancelText;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PickOptionDialogBinding inflate(LayoutInflater inflater) {
        // Without a parent, nothing is attached and no parent-derived layout params are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    public static PickOptionDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so the returned view is the dialog root. Attachment,
        // if requested, happens through addView and requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pick_option_and_submit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PickOptionDialogBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // For example, if radio_group and text_button_accept exist but text_button_cancel does
        // not, id holds text_button_cancel at the break and text_title is never looked up.
        missingId: {
            id = R.id.radio_group;
            RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
            if (radioGroup == null) {
                break missingId;
            }

            id = R.id.text_button_accept;
            TextView acceptText = ViewBindings.findChildViewById(rootView, id);
            if (acceptText == null) {
                break missingId;
            }

            id = R.id.text_button_cancel;
            TextView cancelText = ViewBindings.findChildViewById(rootView, id);
            if (cancelText == null) {
                break missingId;
            }

            id = R.id.text_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new PickOptionDialogBinding((LinearLayout) rootView, radioGroup, acceptText,
                    cancelText, titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
