/*
 * Click event that carries the header whose expand or collapse arrow was tapped; because title
 * taps send HeaderClick instead, listeners can tell the two taps apart by event type.
 */
package app.resources;

import kotlin.jvm.internal.Intrinsics;

public final class ResourcesHeaderClick {
    private final ResourcesNavigationHeader resourcesHeader;

    public ResourcesHeaderClick(ResourcesNavigationHeader resourcesHeader) {
        Intrinsics.checkNotNullParameter(resourcesHeader, "resourcesHeader");
        this.resourcesHeader = resourcesHeader;
    }

    public final ResourcesNavigationHeader getResourcesHeader() {
        return resourcesHeader;
    }
}
