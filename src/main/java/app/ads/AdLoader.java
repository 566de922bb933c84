/*
 * Pairs a held cx delegate, whose a method supplies the value returned as the response id, with a
 * static load entry that builds an fe0 from the context, the format argument and the request, then
 * hands the callback to that fe0's b method.
 */
package app.ads;

import android.content.Context;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.ads.AdRequest;

import com.google.android.gms.internal.ads.cx;
import com.google.android.gms.internal.ads.fe0;

public class AdLoader {

    private final cx delegate;

    public AdLoader(final cx delegate) {
        this.delegate = delegate;
    }

    public static void load(
            final @RecentlyNonNull Context context,
            final @RecentlyNonNull com.google.android.gms.ads.AdFormat adUnitId,
            final AdRequest request,
            final @RecentlyNonNull LoadCallback adLoadCallback
    ) {
        // A null request is forwarded as null instead of being unwrapped, so callers may omit it;
        // otherwise fe0 receives the request's internal form.
        new fe0(context, adUnitId, request == null ? null : request.getInternalRequest())
                .b(adLoadCallback);
    }

    public @RecentlyNonNull
    String getResponseId() {
        return delegate.a();
    }

}
