/*
 * Inflates or binds a dialog layout with a LinearLayout root, cancel and share buttons and a
 * warning text. Both inflate overloads load dialog_parsing_error detached, optionally add it to a
 * parent and hand the result to bind. bind resolves the children in order and throws naming the
 * first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout file.
 */
public final class ParsingErrorDialogBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button cancelButton;

    public final Button shareButton;

    /**
     * Refers to the root LinearLayout itself, not to a separate child, so it is the same object
     * getRoot returns.
     */
    public final LinearLayout contentLayout;

    public final TextView warningText;

    private ParsingErrorDialogBinding(LinearLayout rootView,
            Button cancelButton, Button shareButton,
            LinearLayout contentLayout, TextView warningText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.shareButton = shareButton;
        this.contentLayout = contentLayout;
        this.warningText = warningText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ParsingErrorDialogBinding inflate(LayoutInflater inflater) {
        // Passes a null parent, so the inflated view gets no parent-derived layout params and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static ParsingErrorDialogBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false and then calling addView keeps bind's argument the
        // inflated root rather than the parent. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(R.layout.dialog_parsing_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ParsingErrorDialogBinding bind(View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.button_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.button_share;
            Button shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }

            // The root is cast here rather than looked up, because findChildViewById only searches
            // below the root.
            LinearLayout contentLayout = (LinearLayout) rootView;

            id = R.id.text_warning;
            TextView warningText = ViewBindings.findChildViewById(rootView, id);
            if (warningText == null) {
                break missingId;
            }

            return new ParsingErrorDialogBinding((LinearLayout) rootView, cancelButton, shareButton,
                    contentLayout, warningText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
