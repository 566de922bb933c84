/*
 * Stand-in for Google Mobile Ads (play-services-ads), which this build cannot use: 19.0.1 lacks the
 * API the app calls and 25.5.0 does not resolve. It loads nothing: every load answers "no fill".
 */
package com.google.android.gms.internal.ads;

/** The parcel of video options (obfuscated name): start muted, custom controls, click to expand. */
public final class tx {
    public boolean p;
    public boolean q;
    public boolean r;
}
