/*
 * Immutable holder for one URL string; construction rejects a null url.
 */
package game.stats;

import kotlin.jvm.internal.Intrinsics;

public final class PageLink {

    private final String url;

    public PageLink(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }

}
