/*
 * Shows a warning dialog with cancel and confirm buttons, where only confirm runs the caller's
 * action. The layout binding is inflated lazily once per ConfirmDialog and reused by every
 * showWarning call. Each new Dialog therefore first detaches the shared root view from whichever
 * earlier dialog held it. Both buttons close the dialog through throttled click listeners, and
 * showWarningResource only resolves a string resource before delegating.
 */
package app.dialogs2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.nordenor.as.heroeswm.R;

import app.ui.ThrottledListenersKt;
import app.ui.extensions.DialogUtilsKt;
import app.ui.binding.DialogConfirmBinding;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmDialog
{

    private final Context context;

    public ConfirmDialog(Context context)
    {
        this.context = context;
        // Inflation waits until the first show call needs the view, and later calls reuse the same
        // binding.
        this.binding$delegate = LazyKt.lazy(() ->
                DialogConfirmBinding.inflate(LayoutInflater.from(context))
        );
    }

    private final Lazy binding$delegate;

    private DialogConfirmBinding getBinding()
    {
        return (DialogConfirmBinding) binding$delegate.getValue();
    }

    public void showWarningResource(int warning, Function0<Unit> onConfirmation)
    {
        Intrinsics.checkNotNullParameter(onConfirmation, "onConfirmation");
        String string = context.getString(warning);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(warning)");
        showWarning(string, onConfirmation);
    }

    public void showWarning(String warning, Function0<Unit> onConfirmation)
    {
        Intrinsics.checkNotNullParameter(warning, "warning");
        Intrinsics.checkNotNullParameter(onConfirmation, "onConfirmation");
        Dialog dialog = new Dialog(this.context);

        // This must run before setContentView, because every dialog from this instance reuses the
        // same root view and an Android view can have only one parent.
        DialogUtilsKt.detachFromParent(this.getBinding().getRoot());
        dialog.setContentView(this.getBinding().getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.shape_rounded_beige);
        }
        this.getBinding().warningText.setText(warning);
        Button button = this.getBinding().cancelButton;
        Intrinsics.checkNotNullExpressionValue(button, "binding.buttonCancel");
        // Cancel only closes the dialog; no cancel listener is set, so neither this button nor a
        // back press runs onConfirmation.
        ThrottledListenersKt.setThrottledClickListener(button, (View it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            dialog.cancel();
            return Unit.INSTANCE;
        });
        Button button2 = this.getBinding().confirmButton;
        Intrinsics.checkNotNullExpressionValue(button2, "binding.buttonConfirm");
        ThrottledListenersKt.setThrottledClickListener(button2, (View it) -> {
            Intrinsics.checkNotNullParameter(it, "it");
            // The dialog is cancelled before the callback runs, so the callback starts after the
            // dialog has begun closing.
            dialog.cancel();
            onConfirmation.invoke();
            return Unit.INSTANCE;
        });
        dialog.show();
    }
}
