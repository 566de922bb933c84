package lot;

import android.app.Dialog;
import android.view.View;

import app.functional.l_2;

import jd.n_2;

import wc.y_2;

final class CancelClickListener extends n_2 implements l_2 {
    final Dialog $dialog;

    CancelClickListener(Dialog dialog) {
        super(1);
        this.$dialog = dialog;
    }

    public final void onClick(View it) {
        jd.l_2.e(it, "it");
        // cancel, not dismiss, so any cancel listener on the dialog also runs.
        this.$dialog.cancel();
    }

    @Override
    public Object r(Object view) {
        onClick((View) view);
        return y_2.a;
    }
}
