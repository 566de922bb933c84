package vd;

import app.propnames.y_2;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import xc.o_2;

import xe.b_2;

public final class a_2 {
    public static final a_2 a = new a_2();
    private static final Set<xe.a_2> b;

    static {
        // The six names are converted in the listed order. The LinkedHashSet keeps that order and
        // drops any that convert to equal values.
        Iterable<b_2> fqNames = o_2.i(new b_2[]{y_2.a, y_2.h, y_2.i, y_2.c, y_2.d, y_2.f});
        Collection linkedHashSet = new LinkedHashSet();
        for (b_2 fqName : fqNames) {
            linkedHashSet.add(xe.a_2.m(fqName));
        }
        b = (Set) linkedHashSet;
    }

    private a_2() {
    }

    /**
     * Returns the shared set itself, not a copy.
     */
    public final Set<xe.a_2> a() {
        return b;
    }
}
