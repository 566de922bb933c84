/*
 * Event sent to the item listener when the user picks a different tab, carrying the newly chosen
 * Tab.
 */
package app.jalvitia;

import kotlin.jvm.internal.Intrinsics;

public final class TabSelection {
    private final JalviTia.Tab tab;

    public TabSelection(JalviTia.Tab newType) {
        Intrinsics.checkNotNullParameter(newType, "newType");
        this.tab = newType;
    }

    public final JalviTia.Tab getTab() {
        return this.tab;
    }
}
