/*
 * Holds a non-null list of NewsItem entries; the list is stored as given, not copied.
 */
package news;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class NewsList {
    private final List<NewsItem> items;

    public final List<NewsItem> getItems() {
        return this.items;
    }

    public NewsList(List<NewsItem> newsList) {
        Intrinsics.checkNotNullParameter(newsList, "newsList");
        this.items = newsList;
    }
}
