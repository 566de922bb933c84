/*
 * Hands out shared constant functions that are set once during class initialization. a() gives the
 * always-true predicate and b() the three-argument no-op, so callers get the same object on every
 * call.
 */
package app.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class d_2 {
    private static final Function1<Object, Boolean> a_5;
    private static final Function3<Object, Object, Object, Unit> b_5;

    public static final <T> Function1<T, Boolean> a() {
        return (Function1<T, Boolean>) a_5;
    }

    public static final Function3<Object, Object, Object, Unit> b() {
        return b_5;
    }

    static {
        Object identity = d_2$f.q;
        a_5 = d_2$b.q;
        Object alwaysNull = d_2$a.q;
        Object doNothing = d_2$c.q;
        Object doNothingTwo = d_2$d.q;
        b_5 = d_2$e.q;
    }
}
