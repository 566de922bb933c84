/*
 * Click payload holding a non-null accept URL, passed to ItemListener.onItemClick by
 * AcceptClickListener.
 */
package assignments;

import kotlin.jvm.internal.Intrinsics;

public final class AcceptLink {
    private final String acceptUrl;

    public AcceptLink(String acceptUrl) {
        Intrinsics.checkNotNullParameter(acceptUrl, "acceptUrl");
        this.acceptUrl = acceptUrl;
    }

    public final String getAcceptUrl() {
        return acceptUrl;
    }
}
