/*
 * Fixed set of five menu entries, each pairing a string id with drawable and string resource ids.
 * Because they implement ListItem, they can sit directly in adapter lists, where MenuItemAdapter
 * matches them.
 */
package menu;

import com.nordenor.as.heroeswm.R;

import adapter.ListItem;

public enum MenuItem implements ListItem {
    INVENTORY("id_inventory", R.drawable.ic_inventory_24_dark_brown, R.string.title_inventory),
    ARTIFACT_SHOP("id_artifact_shop", R.drawable.ic_artifact_shop_24_dark_brown, R.string.title_artifact_shop),
    RECRUITING("id_recruiting", R.drawable.ic_outline_group_add_24_dark_brown, R.string.title_recruiting),
    CASTLE("id_castle", R.drawable.ic_castle_24, R.string.title_castle),
    SKILLS("id_skills", R.drawable.ic_skill_wheel_24_dark_brown, R.string.title_skills);
    private final String id;
    /**
     * icon and title are Android resource ids that are resolved against a Context when a row is
     * bound.
     */
    private final int icon;
    private final int title;

    MenuItem(String id, int icon, int title) {
        this.id = id;
        this.icon = icon;
        this.title = title;
    }

    public final int getIcon() {
        return this.icon;
    }

    @Override
    public String getId() {
        return id;
    }

    public final int getTitle() {
        return this.title;
    }

}
