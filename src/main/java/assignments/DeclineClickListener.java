/*
 * Click handler for the decline button of an assignments row. It reads the row's decline URL and
 * passes it to the ItemListener as a DeclineLink, or throws IllegalArgumentException if the URL is
 * null.
 */
package assignments;

import android.view.View;

import kotlin.jvm.functions.Function1;

import adapter.ItemListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class DeclineClickListener extends Lambda implements Function1 {
    final ItemListener listener;
    final MgAssignments item;

    DeclineClickListener(ItemListener listener, MgAssignments item) {
        super(1);
        this.listener = listener;
        this.item = item;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ItemListener listener = this.listener;
        String declineUrl = item.getDeclineUrl();
        if (declineUrl == null) {
            String message = "Required value was null.";
            throw new IllegalArgumentException(message);
        }
        listener.onItemClick(new DeclineLink(declineUrl));
    }

    @Override
    public Object invoke(Object p1) {
        // Bridges the Function1 call to onClick and returns Unit.
        this.onClick((View) p1);
        return Unit.INSTANCE;
    }
}
