/*
 * Builds an unshown progress dialog from a fixed layout. Unlike the other dialogs, it inflates by
 * resource id on every call rather than reusing a binding.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.nordenor.as.heroeswm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog
{

    private final Context context;

    public LoadingDialog(Context context)
    {
        this.context = context;
    }

    private static void dispatchCancel(Function0<Unit> onCancel, DialogInterface dialogInterface)
    {
        onCancel.invoke();
    }

    public Dialog createDialog(Function0<Unit> onCancel)
    {
        Intrinsics.checkNotNullParameter(onCancel, "onCancel");

        Dialog dialog = new Dialog(this.context);
        dialog.setContentView(R.layout.dialog_loading);
        Window window = dialog.getWindow();
        if (window != null)
            window.setBackgroundDrawableResource(R.drawable.shape_rounded_beige);

        // Outside taps cannot cancel the dialog, but a back press still cancels it and runs
        // onCancel through the listener below.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener((dialogInterface) -> dispatchCancel(onCancel, dialogInterface));
        return dialog;
    }
}
