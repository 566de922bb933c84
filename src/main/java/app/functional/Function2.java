package app.functional;

import wc.c_2;

/**
 * A function of two arguments returning R, typed as c_2 of R.
 */
public interface Function2<P1, P2, R> extends c_2<R> {
    R invoke(P1 p1, P2 p2);
}
