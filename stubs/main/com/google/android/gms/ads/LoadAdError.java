/*
 * Stand-in for Google Mobile Ads (play-services-ads), which this build cannot use: 19.0.1 lacks the
 * API the app calls and 25.5.0 does not resolve. It loads nothing: every load answers "no fill".
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    /** The code the real service gives when it has no ad to show. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message) {
        super(code, message);
    }

    static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad service in this build");
    }
}
