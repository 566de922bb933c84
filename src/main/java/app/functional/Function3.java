package app.functional;

import wc.c_2;

/**
 * A function of three arguments returning R, typed as c_2 of R.
 */
public interface Function3<P1, P2, P3, R> extends c_2<R> {
    R invoke(P1 p1, P2 p2, P3 p3);
}
