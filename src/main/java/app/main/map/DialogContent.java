/*
 * Holds the parts of a map dialog and flattens them into adapter lists through two builders.
 * buildItemList gathers the single items that are present, in a fixed order, and then appends the
 * hunt info entries. buildAdapterItems starts with a row parsed from the subtitle. It then either
 * lists the items under a header and closes them with a rounded decoration, or, when there are no
 * items, adds one fallback row that is also parsed from the subtitle. Each call returns a new
 * list.
 */
package app.main.map;

import app.decoration.RoundedDecoration;
import app.halloween.HalloweenItem;
import app.jalvitia.JalviTia;

import hunt.item.SydaTroItem;
import hunt.item.FacilityItemHeader;

import java.util.ArrayList;
import java.util.List;

import adapter.ListItem;

public final class DialogContent {
    private final String title;
    private final ListItem banner;
    private final ListItem header;
    private final ListItem footer;
    private final ListItem summary;
    private final HalloweenItem stat;

    private final List<ListItem> huntInfo;
    private final String subtitle;

    private final List<ListItem> items;

    /**
     * The casts only retype the caller's lists and do not copy them, so later changes to those
     * lists show up here. huntInfo and items must not be null, because both builders call isEmpty
     * on them.
     */
    public DialogContent(String title, final ListItem banner, final ListItem header, ListItem footer, ListItem summary, HalloweenItem stat, List<? extends ListItem> huntInfo, String subtitle, List<? extends ListItem> items) {
        this.title = title;
        this.banner = banner;
        this.header = header;
        this.footer = footer;
        this.summary = summary;
        this.stat = stat;
        this.huntInfo = (List<ListItem>) huntInfo;
        this.subtitle = subtitle;
        this.items = (List<ListItem>) items;
    }

    /**
     * With two items the result is subtitle row, header, item, item, decoration, which is five
     * entries. With no items it is the subtitle row plus the fallback row, so the subtitle is
     * parsed twice.
     */
    public final List<ListItem> buildAdapterItems() {
        ArrayList list = new ArrayList();
        Object listItem;
        list.add(new JalviTia(null, JalviTia.parser.parse(getSubtitle()), 1, null));
        if (!getItems().isEmpty()) {
            list.add(new FacilityItemHeader(null, 1, null));
            list.addAll(getItems());
            listItem = new RoundedDecoration(null, false, 0, 5, null);
        }
        else {
            listItem = new SydaTroItem(null, SydaTroItem.Companion.parse(getSubtitle()), 1, null);
        }
        list.add(listItem);
        return list;
    }

    /**
     * Result order follows the checks below, so a stat comes after the banner and before the
     * header. Null single items are skipped, and the hunt info entries come last.
     */
    public final List<ListItem> buildItemList() {
        ArrayList list = new ArrayList();
        if (getBanner() != null) {
            list.add(getBanner());
        }
        if (getStat() != null) {
            list.add(getStat());
        }

        if (getHeader() != null) {
            list.add(getHeader());
        }
        if (getFooter() != null) {
            list.add(getFooter());
        }
        if (getSummary() != null) {
            list.add(getSummary());
        }
        if (!getHuntInfo().isEmpty()) {
            list.addAll(getHuntInfo());
        }
        return list;
    }

    public final HalloweenItem getStat() {
        return this.stat;
    }

    public final List<ListItem> getHuntInfo() {
        return this.huntInfo;
    }

    public final ListItem getBanner() {
        return this.banner;
    }

    public final List<ListItem> getItems() {
        return this.items;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final ListItem getHeader() {
        return this.header;
    }

    public final ListItem getSummary() {
        return this.summary;
    }

    public final ListItem getFooter() {
        return this.footer;
    }

    public final String getTitle() {
        return this.title;
    }
}
