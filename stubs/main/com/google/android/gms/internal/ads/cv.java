/*
 * Stand-in for Google Mobile Ads (play-services-ads), which this build cannot use: 19.0.1 lacks the
 * API the app calls and 25.5.0 does not resolve. It loads nothing: every load answers "no fill".
 */
package com.google.android.gms.internal.ads;

import android.os.IInterface;

/** A remote ads interface, named as the obfuscated play-services-ads one the ads.data parcels carry. */
public interface cv extends IInterface {
    String DESCRIPTOR = "com.google.android.gms.internal.ads.cv";
}
