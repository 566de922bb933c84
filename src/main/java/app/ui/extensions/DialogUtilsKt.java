package app.ui.extensions;

import android.app.Dialog;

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
