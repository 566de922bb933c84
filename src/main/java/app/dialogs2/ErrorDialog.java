/*
 * Builds, without showing, a modal error dialog whose close paths all report through one cancel
 * callback. The binding is inflated lazily once per ErrorDialog and shared by every dialog it
 * builds, so its root is detached before being set as content. Outside taps are ignored, while the
 * close button and a back press both cancel, which fires onCanceled.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.nordenor.as.heroeswm.R;

import app.ui.ThrottledListenersKt;
import app.ui.extensions.DialogUtilsKt;
import app.ui.binding.ErrorDialogBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorDialog
{

    private final Context context;

    public ErrorDialog(Context context)
    {
        this.context = context;
        this.binding$delegate = LazyKt.lazy(() ->
                ErrorDialogBinding.inflate(LayoutInflater.from(context))
        );
    }

    /**
     * Lazily built {@link ErrorDialogBinding} so dialog content is inflated only when
     * {@link #showError(String, kotlin.jvm.functions.Function0)} runs.
     */
    private final Lazy binding$delegate;

    private ErrorDialogBinding getBinding()
    {
        return (ErrorDialogBinding) binding$delegate.getValue();
    }

    /**
     * Drops the DialogInterface argument so the cancel listener can forward to a no-argument
     * Kotlin callback.
     */
    private static void dispatchCancel(Function0<Unit> onCanceled, DialogInterface dialogInterface)
    {
        onCanceled.invoke();
    }


    /**
     * Creates a modal error dialog.
     *
     * @param errorString user-visible error text
     * @param onCanceled callback executed from {@code setOnCancelListener}
     * @return created dialog instance (not yet shown)
     */
    public Dialog showError(String errorString, Function0<Unit> onCanceled)
    {
        Intrinsics.checkNotNullParameter(errorString, "errorString");
        Intrinsics.checkNotNullParameter(onCanceled, "onCanceled");
        Dialog dialog = new Dialog(this.context);
        DialogUtilsKt.detachFromParent(this.getBinding().getRoot());
        dialog.setContentView(this.getBinding().getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.shape_rounded_beige);
        }
        // With this off, only the close button or a back press can cancel, and each fires
        // onCanceled once.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnCancelListener((dialogInterface) -> dispatchCancel(onCanceled, dialogInterface));
        this.getBinding().errorText.setText(errorString);
        Button button = this.getBinding().closeButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.buttonErrorClose");
        ThrottledListenersKt.setThrottledClickListener(button, (View it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // This uses cancel rather than dismiss, so the OnCancelListener set above runs and
            // onCanceled is invoked.
            dialog.cancel();
            return Unit.INSTANCE;
        });
        // The caller must call show() itself. Dismissing the returned dialog directly skips
        // onCanceled, because only cancel triggers the cancel listener.
        return dialog;
    }
}
