/*
 * Shared one-argument predicate, held in q, that ignores its argument and always returns true;
 * invoke boxes that result into a Boolean.
 */
package app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class d_2$b extends Lambda implements Function1 {
    public static final d_2$b q = new d_2$b();

    d_2$b() {
        super(1);
    }

    public final boolean a(Object obj) {
        return true;
    }

    @Override
    public Object invoke(Object obj) {
        return Boolean.valueOf(a(obj));
    }
}
