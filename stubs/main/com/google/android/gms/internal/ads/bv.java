/*
 * Stand-in for Google Mobile Ads (play-services-ads), which this build cannot use: 19.0.1 lacks the
 * API the app calls and 25.5.0 does not resolve. It loads nothing: every load answers "no fill".
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/** The binder stub of {@link cv}; x5 is its asInterface. */
public abstract class bv {
    public static cv x5(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(cv.DESCRIPTOR);
        return local instanceof cv ? (cv) local : () -> binder;
    }
}
