/*
 * Shared one-argument function, held in q, that ignores its argument and always returns null.
 */
package app.util;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class d_2$a extends Lambda implements Function1 {
    public static final d_2$a q = new d_2$a();

    d_2$a() {
        super(1);
    }

    @Override
    public final Void invoke(Object obj) {
        return null;
    }
}
