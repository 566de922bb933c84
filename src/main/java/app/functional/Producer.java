/*
 * Declares a no-argument callable returning R, also a Kotlin Function.
 */
package app.functional;

import kotlin.Function;

public interface Producer<R> extends Function<R> {
    R invoke();
}
