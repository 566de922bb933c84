/*
 * Wraps a non-null ResourceNavigationItem so a click handler can pass it to an ItemListener as one
 * value.
 */
package navigation2;

import kotlin.jvm.internal.Intrinsics;

public final class NavigationItemHolder {

    private final ResourceNavigationItem item;

    public final ResourceNavigationItem getItem() {
        return this.item;
    }

    public NavigationItemHolder(ResourceNavigationItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }
}
