/*
 * List item pairing a row id with the picked tab of a three-tab strip. Each Tab carries a
 * two-letter path code, and TabParser turns such a code back into its Tab, so a path round-trips
 * through getPath and parse. Equality and hashing use both the id and the tab, so changing the
 * picked tab gives a distinct item.
 */
package app.jalvitia;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class JalviTia implements ListItem {
    /**
     * TabParser holds no state, so this single shared instance serves every caller.
     */
    public static final TabParser parser = new TabParser(null);
    private final String id;
    private final Tab pickedTab;

    public enum Tab {
        MINING("mn"),
        MACHINING("fc"),
        PRODUCTION("sh");

        private final String path;

        Tab(String path) {
            this.path = path;
        }

        public final String getPath() {
            return this.path;
        }
    }

    public static final class TabParser {
        private TabParser() {
        }

        public TabParser(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Dispatches on String.hashCode and then confirms with equals, so a different string with
         * a colliding hash still fails. For "fc" the hash is 102*31+99 = 3261, which leads to the
         * equals check and returns MACHINING. Null or any unknown code throws
         * IllegalArgumentException.
         */
        public final Tab parse(String path) {
            if (path != null) {
                int hashCode = path.hashCode();
                if (hashCode != 3261) {
                    if (hashCode != 3489) {
                        if (hashCode == 3669) {
                            if (path.equals("sh")) {
                                return Tab.PRODUCTION;
                            }
                        }
                    } else if (path.equals("mn")) {
                        return Tab.MINING;
                    }
                } else if (path.equals("fc")) {
                    return Tab.MACHINING;
                }
            }
            throw new IllegalArgumentException();
        }
    }

    /**
     * Both arguments are required; null for either throws before any field is set.
     */
    public JalviTia(String id, Tab pickedTab) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(pickedTab, "pickedTab");
        this.id = id;
        this.pickedTab = pickedTab;
    }

    // Uses the default id "map_tabs" when bit 0 of mask is set.
    public JalviTia(String id, Tab pickedTab, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "map_tabs" : id, pickedTab);
    }

    public final Tab getPickedTab() {
        return this.pickedTab;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JalviTia)) {
            return false;
        }
        JalviTia jalviTia = (JalviTia) obj;
        if (!Intrinsics.areEqual(getId(), jalviTia.getId())) {
            return false;
        }
        return this.pickedTab == jalviTia.pickedTab;
    }

    @Override // app.ui.list.ListItem
    public String getId() {
        return this.id;
    }

    public int hashCode() {
        return (getId().hashCode() * 31) + this.pickedTab.hashCode();
    }

    public String toString() {
        return "JalviTia(id=" + getId() + ", pickedTab=" + this.pickedTab + ")";
    }
}
