/*
 * Stand-in for Google Mobile Ads (play-services-ads), which this build cannot use: 19.0.1 lacks the
 * API the app calls and 25.5.0 does not resolve. It loads nothing: every load answers "no fill".
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    /** The request in the form the ad service takes; the stand-in has no other form. */
    public AdRequest getInternalRequest() {
        return this;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
