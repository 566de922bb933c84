/*
 * Click callback for the reset button. It passes the reset URL as a PageLink to a listener that
 * must not be null.
 */
package game.stats;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import adapter.ItemListener;

final class ResetClickListener extends Lambda implements Function1 {
    final Characteristics characteristics;
    final ItemListener listener;

    ResetClickListener(ItemListener itemListener, Characteristics characteristics) {
        super(1);
        this.listener = itemListener;
        this.characteristics = characteristics;
    }

    public final void onClick(View view) {
        // getReset() is read at tap time, and the listener is called unchecked.
        this.listener.onItemClick(new PageLink(this.characteristics.getReset()));
    }

    @Override
    public Object invoke(Object obj) {
        // Returns Unit.INSTANCE to satisfy Function1 after the cast.
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
