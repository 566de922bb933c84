/*
 * Shared one-argument no-op, held in q: a() does nothing, and invoke returns Unit for any
 * argument.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class d_2$c extends Lambda implements Function1 {
    public static final d_2$c q = new d_2$c();

    d_2$c() {
        super(1);
    }

    public final void a(Object obj) {
    }

    @Override
    public Object invoke(Object obj) {
        a(obj);
        return Unit.INSTANCE;
    }
}
