package app.functional;

import wc.c_2;

/**
 * A function of one argument returning R, typed as c_2 of R.
 */
public interface Function1<P1, R> extends c_2<R> {
    R invoke(P1 p1);
}
