/*
 * Immutable list item pairing a page URL and its parsed jsoup Document with the ObservableWebView
 * that shows them, plus a refresh flag. NavigationDelegate matches it, and
 * NavigationViewHolder.bind reads the flag through consume and reloads the document when the
 * WebView's URL differs from this URL or the flag yields true.
 */
package app.navigation2;

import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jsoup.nodes.Document;

import adapter.ListItem;
import app.ui.SingleUseValue;
import com.nordenor.as.heroeswm.ui.custom.views.ObservableWebView;

public final class NavigationUi implements ListItem {

    private final String id;
    /**
     * The holder moves this same WebView between parents, so the item holds the view instance
     * itself.
     */
    private final ObservableWebView webView;
    private final String url;
    private final SingleUseValue<Boolean> needsRefresh;
    private final Document document;


    public NavigationUi(String id, ObservableWebView webView, String url, SingleUseValue<Boolean> navigationNeedsRefresh, Document document) {
        this.id = id;
        this.webView = webView;
        this.url = url;
        this.needsRefresh = navigationNeedsRefresh;
        this.document = document;
    }

    // default-argument constructor: bit 0 of the mask selects the default id
    public NavigationUi(String id, ObservableWebView webView, String url, SingleUseValue<Boolean> navigationNeedsRefresh,
            Document document, int mask, DefaultConstructorMarker marker) {
        // Same defaulting as NavigationItem: with bit 0 set the id becomes "navigation", otherwise
        // the given id is kept.
        this((mask & 1) != 0 ? "navigation" : id, webView, url, navigationNeedsRefresh, document);
    }

    @Override
    public String getId() {
        return id;
    }

    public ObservableWebView getWebView() {
        return webView;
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
        if (!(o instanceof NavigationUi)) {
            return false;
        }
        NavigationUi other = (NavigationUi) o;
        if (!Objects.equals(getId(), other.getId())) {
            return false;
        }
        // Uses the WebView's own equals, so items holding different WebView instances differ
        // unless that equals says otherwise.
        if (!Objects.equals(webView, other.webView)) {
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
        // Five fields folded with multiplier 31 in the order equals checks them; all must be
        // non-null, since each is dereferenced.
        return (((getId().hashCode() * 31 + webView.hashCode()) * 31 + url.hashCode()) * 31 + needsRefresh.hashCode()) * 31
                + document.hashCode();
    }

    @Override
    public String toString() {
        return "NavigationUi(id=" + getId() + ", webView=" + webView + ", url=" + url + ", navigationNeedsRefresh="
                + needsRefresh + ", document=" + document + ")";
    }
}
