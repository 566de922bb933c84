/*
 * Immutable news entry with a title, a date string, an optional url path and an id; equality and
 * hashing treat a null url as an ordinary value.
 */
package news;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class NewsItem implements ListItem {
    private final String title;

    private final String date;

    /**
     * The only nullable field: the constructor does not check it, and a null url makes the row
     * non-clickable.
     */
    private final String url;

    private final String newsId;

    @Override
    public String getId() {
        return newsId;
    }

    public final String getDate() {
        return date;
    }

    public final String getTitle() {
        return title;
    }

    public final String getUrl() {
        return url;
    }

    public NewsItem(String title,
                    String date,
                    String url,
                    String newsId) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(newsId, "id");
        this.title = title;
        this.date = date;
        this.url = url;
        this.newsId = newsId;
    }

    /**
     * When bit 8 of the mask is set, the id is derived instead of taken from str4: it is the url
     * if present, else the title. So ("T", "d", null, null, 8, null) gets id "T", and a url "/n"
     * gets id "/n".
     */
    public NewsItem(String str, String str2, String str3, String str4, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, str3, (i & 8) != 0 ? str3 == null ? str : str3 : str4);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsItem)) {
            return false;
        }
        NewsItem newsItem = (NewsItem) obj;
        if (!Intrinsics.areEqual(this.title, newsItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.date, newsItem.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, newsItem.url)) {
            return false;
        }
        return Intrinsics.areEqual(getId(), newsItem.getId());
    }

    @Override
    public int hashCode() {
        // A null url contributes 0, which keeps the 31-multiplier chain defined when the url is
        // absent.
        int iHashCode = ((this.title.hashCode() * 31) + this.date.hashCode()) * 31;
        String str = this.url;
        return ((iHashCode + (str == null ? 0 : str.hashCode())) * 31) + getId().hashCode();
    }

    @Override
    public String toString() {
        String str = this.title;
        String str2 = this.date;
        String str3 = this.url;
        return "News(title=" + str + ", date=" + str2 + ", url=" + str3 + ", id=" + getId() + ")";
    }
}
