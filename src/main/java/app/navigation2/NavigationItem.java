/*
 * Immutable list item carrying a page URL, its parsed jsoup Document and a refresh flag, with
 * value equality over the id and all three fields.
 */
package app.navigation2;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jsoup.nodes.Document;

import adapter.ListItem;
import app.ui.SingleUseValue;

/**
 * data class for navigation to force it to reload it's data html at the specific moments
 * */
public final class NavigationItem implements ListItem {

    private final String id;
    private final String url;
    /**
     * Compared and hashed through its own equals and hashCode, so two items differ here unless the
     * flag objects themselves are equal.
     */
    private final SingleUseValue<Boolean> needsRefresh;
    private final Document document;

    public NavigationItem(String id, String url, SingleUseValue<Boolean> needsRefresh, Document document) {
        this.id = id;
        this.url = url;
        this.needsRefresh = needsRefresh;
        this.document = document;
    }

    // default-argument constructor: bit 0 of the mask selects the default id
    public NavigationItem(String id, String url, SingleUseValue<Boolean> needsRefresh, Document document, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 1 replaces the passed id with "navigation"; mask 0 keeps the passed id,
        // and the other arguments pass through unchanged.
        this((mask & 1) != 0 ? "navigation" : id, url, needsRefresh, document);
    }

    @Override
    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public SingleUseValue<Boolean> getNeedsRefresh() {
        return needsRefresh;
    }

    public Document getDocument() {
        return document;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigationItem)) {
            return false;
        }
        NavigationItem other = (NavigationItem) o;
        if (!Objects.equals(getId(), other.getId())) {
            return false;
        }
        if (!Objects.equals(url, other.url)) {
            return false;
        }
        if (!Objects.equals(needsRefresh, other.needsRefresh)) {
            return false;
        }
        if (!Objects.equals(document, other.document)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same four fields that equals compares, multiplying by 31 at each step, so
        // equal items hash equally; every field must be non-null here because each is
        // dereferenced.
        return ((getId().hashCode() * 31 + url.hashCode()) * 31 + needsRefresh.hashCode()) * 31 + document.hashCode();
    }

    @Override
    public String toString() {
        // The text is labelled Navigation, not NavigationItem.
        return "Navigation(id=" + getId() + ", url=" + url + ", needsRefresh=" + needsRefresh + ", document=" + document + ")";
    }
}
