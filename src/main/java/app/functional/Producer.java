package app.functional;

import wc.c_2;

/**
 * A function with no arguments returning R, typed as c_2 of R.
 */
public interface Producer<R> extends c_2<R> {
    R invoke();
}
