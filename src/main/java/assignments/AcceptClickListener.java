/*
 * Click handler for an assignment's accept button. As a Function1 it receives the clicked View,
 * reads the assignment's accept URL and passes it to the ItemListener wrapped in an AcceptLink. If
 * the URL is null, it throws IllegalArgumentException and sends nothing.
 */
package assignments;

import android.view.View;

import kotlin.jvm.functions.Function1;

import adapter.ItemListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class AcceptClickListener extends Lambda implements Function1 {
    final ItemListener listener;
    final MgAssignment assignment;

    AcceptClickListener(ItemListener listener, MgAssignment assignment) {
        super(1);
        this.listener = listener;
        this.assignment = assignment;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        ItemListener listener = this.listener;
        String acceptUrl = assignment.getAcceptUrl();
        if (acceptUrl == null) {
            String message = "Required value was null.";
            throw new IllegalArgumentException(message);
        }
        listener.onItemClick(new AcceptLink(acceptUrl));
    }

    @Override
    public Object invoke(Object p1) {
        // Adapts the generic Function1 call to onClick and returns Unit, as the Kotlin function
        // type requires.
        this.onClick((View) p1);
        return Unit.INSTANCE;
    }
}
