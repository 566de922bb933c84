/*
 * Shared one-argument identity function, held in q, that returns its argument unchanged, null
 * included.
 */
package app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class d_2$f extends Lambda implements Function1 {
    public static final d_2$f q = new d_2$f();

    d_2$f() {
        super(1);
    }

    @Override
    public final Object invoke(Object it) {
        return it;
    }
}
