/*
 * Click payload holding a non-null decline URL, passed to ItemListener.onItemClick by
 * DeclineClickListener.
 */
package assignments;

import kotlin.jvm.internal.Intrinsics;

public final class DeclineLink {
    private final String declineUrl;

    public DeclineLink(String declineUrl) {
        Intrinsics.checkNotNullParameter(declineUrl, "declineUrl");
        this.declineUrl = declineUrl;
    }

    public final String getDeclineUrl() {
        return declineUrl;
    }
}
