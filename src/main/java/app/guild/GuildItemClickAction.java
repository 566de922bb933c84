/*
 * One-argument Kotlin function used as a guild card's click callback. invoke casts its argument to
 * View, and onClick wraps the captured GuildState in a new GuildHolder and hands it to the
 * captured listener.
 */
package app.guild;

import android.view.View;

import adapter.ItemListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class GuildItemClickAction extends Lambda implements Function1 {

    final ItemListener listener;
    final GuildState item;

    GuildItemClickAction(ItemListener listener, GuildState item) {
        super(1);
        this.listener = listener;
        this.item = item;
    }

    @Override
    public Object invoke(Object view) {
        this.onClick((View) view);
        return Unit.INSTANCE;
    }

    public final void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");
        this.listener.onItemClick(new GuildHolder(this.item));
    }
}
