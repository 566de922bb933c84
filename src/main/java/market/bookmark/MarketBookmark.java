/*
 * Immutable record of ten string fields that BookmarkDaoImpl stores and loads as one
 * marketBookmarkDb row, and that lists can show as a ListItem. Its list id is the url, while
 * equals, hashCode and toString cover all ten fields, so two records are equal only when every
 * field matches.
 */
package market.bookmark;

import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

public final class MarketBookmark implements ListItem {
    /**
     * Also returned by getId, so list diffing that compares ids matches bookmarks by url.
     */
    private final String url;
    private final String representingImageUrl;
    private final String name;
    private final String category;
    private final String type;
    private final String artType;
    private final String showDirectSales;
    private final String showAuctions;
    private final String durability;
    private final String sort;

    /**
     * Arguments are stored as given; the DAO passes null for any column that holds SQL NULL.
     */
    public MarketBookmark(
            String url,
            String representingImageUrl,
            String name,
            String category,
            String type,
            String artType,
            String showDirectSales,
            String showAuctions,
            String durability,
            String sort
    ) {
        this.url = url;
        this.representingImageUrl = representingImageUrl;
        this.name = name;
        this.category = category;
        this.type = type;
        this.artType = artType;
        this.showDirectSales = showDirectSales;
        this.showAuctions = showAuctions;
        this.durability = durability;
        this.sort = sort;
    }

    public final String getArtType() {
        return this.artType;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getDurability() {
        return this.durability;
    }

    public final String getName() {
        return this.name;
    }

    public final String getRepresentingImageUrl() {
        return this.representingImageUrl;
    }

    @Override
    public String getId() {
        return this.url;
    }

    public final String getShowAuctions() {
        return this.showAuctions;
    }

    public final String getShowDirectSales() {
        return this.showDirectSales;
    }

    public final String getSort() {
        return this.sort;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * The label reads MarketBookmarkDb, not the class name, and each field is printed in
     * declaration order.
     */
    @Override
    public String toString() {
        return "MarketBookmarkDb(url=" + this.url + ", representingImageUrl=" + this.representingImageUrl + ", name=" + this.name + ", category=" + this.category + ", type=" + this.type + ", artType=" + this.artType + ", showDirectSales=" + this.showDirectSales + ", showAuctions=" + this.showAuctions + ", durability=" + this.durability + ", sort=" + this.sort + ')';
    }

    /**
     * Folds the fields in declaration order, multiplying the running value by 31 before adding the
     * next field's hash; the five fields from type to durability add 0 when null. For example,
     * with url hashing to 1 and representingImageUrl to 2, the first step gives 1 * 31 + 2 = 33.
     */
    public int hashCode() {
        return (((((((((((((((((this.url.hashCode() * 31) + this.representingImageUrl.hashCode()) * 31) + this.name.hashCode()) * 31) + this.category.hashCode()) * 31) + (this.type == null ? 0 : this.type.hashCode())) * 31) + (this.artType == null ? 0 : this.artType.hashCode())) * 31) + (this.showDirectSales == null ? 0 : this.showDirectSales.hashCode())) * 31) + (this.showAuctions == null ? 0 : this.showAuctions.hashCode())) * 31) + (this.durability != null ? this.durability.hashCode() : 0)) * 31) + this.sort.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; any other type, including null, is unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof MarketBookmark)) {
            return false;
        }
        MarketBookmark marketBookmark = (MarketBookmark) other;
        // All ten fields must match, each compared null-safely, so two bookmarks with the same url
        // but a different sort are unequal even though their ids match.
        return Intrinsics.areEqual(this.url, marketBookmark.url) && Intrinsics.areEqual(this.representingImageUrl, marketBookmark.representingImageUrl) && Intrinsics.areEqual(this.name, marketBookmark.name) && Intrinsics.areEqual(this.category, marketBookmark.category) && Intrinsics.areEqual(this.type, marketBookmark.type) && Intrinsics.areEqual(this.artType, marketBookmark.artType) && Intrinsics.areEqual(this.showDirectSales, marketBookmark.showDirectSales) && Intrinsics.areEqual(this.showAuctions, marketBookmark.showAuctions) && Intrinsics.areEqual(this.durability, marketBookmark.durability) && Intrinsics.areEqual(this.sort, marketBookmark.sort);
    }
}
