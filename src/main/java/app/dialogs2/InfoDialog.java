/*
 * Shows an informational message with a single close button and runs a callback whenever the
 * dialog is cancelled. The lazily inflated binding is shared by every dialog this instance shows,
 * so its root is detached before each reuse. showInfoResource resolves a string resource first,
 * and showInfoResource$default supplies NoOpProducer when the caller omits the callback.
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
import app.ui.binding.InfoDialogBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class InfoDialog
{

    private final Context context;

    public InfoDialog(Context context)
    {
        this.context = context;
        this.binding$delegate = LazyKt.lazy(() ->
                InfoDialogBinding.inflate(LayoutInflater.from(this.context))
        );
    }

    private final Lazy binding$delegate;

    private InfoDialogBinding getBinding()
    {
        return (InfoDialogBinding) binding$delegate.getValue();
    }

    // Bit 2 of the mask selects the default no-op callback
    public static void showInfoResource$default(InfoDialog infoDialog, int info, Function0<Unit> onConfirmation, int mask, Object marker)
    {
        // For example, mask 2 replaces onConfirmation with NoOpProducer.INSTANCE, while mask 0
        // passes the given callback through; marker is ignored.
        infoDialog.showInfoResource(info, (mask & 2) != 0 ? NoOpProducer.INSTANCE : onConfirmation);
    }

    /**
     * Registered as the OnCancelListener, not a dismiss listener, so it forwards cancel events
     * only to the no-argument callback.
     */
    private static void dispatchDismiss(Function0<Unit> onConfirmation, DialogInterface dialogInterface)
    {
        onConfirmation.invoke();
    }

    public void showInfoResource(int info, Function0<Unit> onConfirmation)
    {
        Intrinsics.checkNotNullParameter(onConfirmation, "onConfirmation");
        String string = context.getString(info);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(info)");
        showInfo(string, onConfirmation);
    }

    public void showInfo(String info, Function0<Unit> onConfirmation)
    {
        Intrinsics.checkNotNullParameter(info, "info");
        Intrinsics.checkNotNullParameter(onConfirmation, "onConfirmation");
        Dialog dialog = new Dialog(context);


        DialogUtilsKt.detachFromParent(this.getBinding().getRoot());
        dialog.setContentView(this.getBinding().getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.shape_rounded_beige);
        }
        this.getBinding().infoText.setText(info);
        // onConfirmation fires on any cancel, whether it comes from the close button or a back
        // press.
        dialog.setOnCancelListener((i) -> dispatchDismiss(onConfirmation, i));
        Button button = this.getBinding().closeButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.buttonClose");
        ThrottledListenersKt.setThrottledClickListener(button, (View it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // This uses cancel, not dismiss, so the listener set above fires and the callback
            // runs.
            dialog.cancel();
            return Unit.INSTANCE;
        });
        dialog.show();
    }
}
