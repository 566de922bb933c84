package lot;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.nordenor.R;

import app.ui.binding.DialogBuyLotBinding;
import app.ui.extensions.ContextExtensionsKt;

import app.functional.l_2;

import jd.n_2;

import wc.y_2;

final class ConfirmClickListener extends n_2 implements l_2 {
    final DialogBuyLotBinding $binding;
    final Dialog $dialog;
    final l_2<String, y_2> $onConfirmation;

    ConfirmClickListener(DialogBuyLotBinding dialogBuyLotBinding, Dialog dialog, l_2<? super String, y_2> onConfirmation) {
        super(1);
        this.$binding = dialogBuyLotBinding;
        this.$dialog = dialog;
        this.$onConfirmation = (l_2<String, y_2>) onConfirmation;
    }

    public final void onClick(View it) {
        jd.l_2.e(it, "it");
        String quantity = $binding.editTextLotQuantity.getText().toString();
        // Only an empty field is rejected; the text is passed on unparsed, so "0" still reaches
        // the callback.
        if (quantity.length() > 0) {
            // The dialog is closed before the callback runs.
            $dialog.cancel();
            $onConfirmation.r(quantity);
            return;
        }
        Context context = $dialog.getContext();
        jd.l_2.d(context, "context");
        // On empty input the dialog stays open and a toast asks for a quantity.
        ContextExtensionsKt.showToast$default(context, R.string.warning_insert_quantity_to_buy, 0, 2, null);
    }

    @Override
    public Object r(Object view) {
        onClick((View) view);
        return y_2.a;
    }
}
