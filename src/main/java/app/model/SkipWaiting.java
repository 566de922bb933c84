/*
 * Immutable description of an offer to skip a wait. It holds the URL to act on, a warning text,
 * the price as text, and whether that price is in diamonds. All three strings are required, and
 * equality, hashing and text form cover every field.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class SkipWaiting {
    private final String url;
    private final String warning;
    private final String price;
    private final boolean isDiamonds;

    /**
     * Null for url, warning or price throws at construction, so the getters never return null.
     */
    public SkipWaiting(String url, String warning, String price, boolean isDiamonds) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(warning, "warning");
        Intrinsics.checkNotNullParameter(price, "price");
        this.url = url;
        this.warning = warning;
        this.price = price;
        this.isDiamonds = isDiamonds;
    }

    /**
     * The price is kept exactly as the text supplied; nothing here parses it as a number.
     */
    public final String getPrice() {
        return price;
    }

    public final String getUrl() {
        return url;
    }

    public final String getWarning() {
        return warning;
    }

    public final boolean isDiamonds() {
        return isDiamonds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SkipWaiting)) {
            return false;
        } else {
            SkipWaiting other = (SkipWaiting)o;
            if (!Intrinsics.areEqual(this.url, other.url)) {
                return false;
            } else if (!Intrinsics.areEqual(this.warning, other.warning)) {
                return false;
            } else if (!Intrinsics.areEqual(this.price, other.price)) {
                return false;
            } else {
                return this.isDiamonds == other.isDiamonds;
            }
        }
    }

    @Override
    public int hashCode() {
        // Fields feed the multiply-by-31 chain in declaration order, ending with the flag as 1 or
        // 0.
        int result = ((this.url.hashCode() * 31 + this.warning.hashCode()) * 31 + this.price.hashCode()) * 31;
        return result + (this.isDiamonds ? 1 : 0);
    }

    @Override
    public String toString() {
        return "SkipWaiting(url=" + this.url + ", warning=" + this.warning + ", price=" + this.price + ", isDiamonds=" + this.isDiamonds + ")";
    }
}
