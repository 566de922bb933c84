/*
 * Click event that carries the header whose title text was tapped; ResourcesNavigationHeaderHolder
 * sends it to the list listener.
 */
package app.resources;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderClick {
    private final ResourcesNavigationHeader header;

    public HeaderClick(ResourcesNavigationHeader header) {
        Intrinsics.checkNotNullParameter(header, "header");
        this.header = header;
    }

    public final ResourcesNavigationHeader getHeader() {
        return header;
    }
}
