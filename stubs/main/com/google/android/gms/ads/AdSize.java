/*
 * Stand-in for Google Mobile Ads (play-services-ads), which this build cannot use: 19.0.1 lacks the
 * API the app calls and 25.5.0 does not resolve. It loads nothing: every load answers "no fill".
 */
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** A banner as wide as the given width and a sixth as high, at least 50. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        return new AdSize(width, Math.max(50, width / 6));
    }
}
