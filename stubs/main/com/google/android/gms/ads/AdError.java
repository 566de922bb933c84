/*
 * Stand-in for Google Mobile Ads (play-services-ads), which this build cannot use: 19.0.1 lacks the
 * API the app calls and 25.5.0 does not resolve. It loads nothing: every load answers "no fill".
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "AdError(code=" + code + ", message=" + message + ")";
    }
}
