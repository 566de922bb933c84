/*
 * Declares a one-argument callable returning R, also a Kotlin Function.
 */
package app.functional;

import kotlin.Function;

public interface Function1<P1, R> extends Function<R> {
    R invoke(P1 p1);
}
