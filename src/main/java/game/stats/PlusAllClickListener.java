/*
 * Click callback for a stat's plus-all button, called as a one-argument function with the tapped
 * View. It passes the add-all URL, wrapped in a PageLink, to the item listener.
 */
package game.stats;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import adapter.ItemListener;

final class PlusAllClickListener extends Lambda implements Function1 {
    final Characteristic characteristic;
    final ItemListener listener;

    PlusAllClickListener(ItemListener itemListener, Characteristic characteristic) {
        super(1);
        this.listener = itemListener;
        this.characteristic = characteristic;
    }

    /**
     * The URL is read at tap time. With a null listener the tap does nothing.
     */
    public final void onClick(View view) {
        ItemListener itemListener = this.listener;
        if (itemListener != null) {
            itemListener.onItemClick(new PageLink(this.characteristic.getAddAllAttributesUrl()));
        }
    }

    @Override
    public Object invoke(Object obj) {
        // Function1 needs a return value, so Unit.INSTANCE follows the cast to View.
        onClick((View) obj);
        return Unit.INSTANCE;
    }
}
