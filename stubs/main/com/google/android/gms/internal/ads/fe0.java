/*
 * Stand-in for Google Mobile Ads (play-services-ads), which this build cannot use: 19.0.1 lacks the
 * API the app calls and 25.5.0 does not resolve. It loads nothing: every load answers "no fill".
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;

import app.ads.LoadCallback;

/** Generates query info for an ad request (obfuscated name); with no ad service it always fails. */
public final class fe0 {
    public fe0(Context context, AdFormat format, AdRequest request) {
    }

    public void b(LoadCallback callback) {
        callback.onFailure("No ad service in this build");
    }
}
