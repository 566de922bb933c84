package app.functional;

import wc.c_2;

/**
 * A function of four arguments returning R, typed as c_2 of R.
 */
public interface Function4<P1, P2, P3, P4, R> extends c_2<R> {
    R invoke(P1 p1, P2 p2, P3 p3, P4 p4);
}
