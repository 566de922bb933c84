/*
 * Shared three-argument no-op, held in q and handed out by d_2.b(): a() ignores all three
 * arguments, and invoke returns Unit.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

final class d_2$e extends Lambda implements Function3 {
    public static final d_2$e q = new d_2$e();

    d_2$e() {
        super(3);
    }

    public final void a(Object obj, Object obj2, Object obj3) {
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        a(obj, obj2, obj3);
        return Unit.INSTANCE;
    }
}
