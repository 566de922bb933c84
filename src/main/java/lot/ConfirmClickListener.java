/*
 * Click callback for the buy button. It reads the quantity text from the dialog's edit field and
 * either closes the dialog and hands the text to onConfirmation, or shows a toast asking for a
 * quantity and leaves the dialog open.
 */
package lot;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.nordenor.as.heroeswm.R;

import app.ui.binding.DialogBuyLotBinding;
import app.ui.extensions.ContextExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class ConfirmClickListener extends Lambda implements Function1 {
    final DialogBuyLotBinding $binding;
    final Dialog $dialog;
    final Function1<String, Unit> $onConfirmation;

    ConfirmClickListener(DialogBuyLotBinding dialogBuyLotBinding, Dialog dialog, Function1<? super String, Unit> onConfirmation) {
        super(1);
        this.$binding = dialogBuyLotBinding;
        this.$dialog = dialog;
        this.$onConfirmation = (Function1<String, Unit>) onConfirmation;
    }

    public final void onClick(View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        // The text is read at click time, so it reflects any edits made with the plus and minus
        // buttons.
        String quantity = $binding.editTextLotQuantity.getText().toString();
        // Only emptiness is checked here, not the number itself: "3" cancels the dialog and calls
        // onConfirmation with "3", while "" only shows the warning.
        if (quantity.length() > 0) {
            // The dialog is cancelled before the callback runs, so the callback starts with the
            // dialog already closed.
            $dialog.cancel();
            $onConfirmation.invoke(quantity);
            return;
        }
        Context context = $dialog.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
        ContextExtensionsKt.showToast(context, R.string.warning_insert_quantity_to_buy, android.widget.Toast.LENGTH_SHORT);
    }

    @Override
    public Object invoke(Object view) {
        onClick((View) view);
        return Unit.INSTANCE;
    }
}
