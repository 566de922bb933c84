package app.ui.extensions;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

/**
 * All helpers accept null and then do nothing.
 */
public final class DialogUtilsKt {
    public static final void dismissDialog(Dialog dialog) {
        // Dismisses only a dialog that is currently showing.
        if (isDialogShowing(dialog) && dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Takes a reused dialog root out of the dialog it was shown in before, so that it can be set as
     * the content of a new one.
     */
    public static final void detachFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static final void dismissIfShowing(Dialog dialog) {
        if (isDialogShowing(dialog) && dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Null counts as neither hidden nor showing.
     */
    public static final boolean isDialogHidden(Dialog dialog) {
        return dialog != null && !dialog.isShowing();
    }

    public static final boolean isDialogShowing(Dialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    public static final void showIfHidden(Dialog dialog) {
        if (isDialogHidden(dialog) && dialog != null) {
            dialog.show();
        }
    }
}
