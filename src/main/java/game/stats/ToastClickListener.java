/*
 * Click callback that shows a stat's hint as a toast, using the tapped view's context.
 */
package game.stats;

import android.view.View;
import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ToastClickListener extends Lambda implements Function1 {
    final Characteristic characteristic;

    ToastClickListener(Characteristic characteristic) {
        super(1);
        this.characteristic = characteristic;
    }

    public final void onClick(View view) {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(view.getContext(), this.characteristic.getHint(), 0).show();
    }

    @Override
    public Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
