/*
 * Shared two-argument no-op, held in q: a() ignores both arguments, and invoke returns Unit
 * whatever is passed.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class d_2$d extends Lambda implements Function2 {
    public static final d_2$d q = new d_2$d();

    d_2$d() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        a(obj, obj2);
        return Unit.INSTANCE;
    }

    public final void a(Object obj, Object obj2) {
    }
}
