/*
 * Immutable squad value with an image URL, a size text and an info URL, plus a shared Parser that
 * builds one from a jsoup Element. Each parse method first looks for a marker in the element and
 * returns null when the marker is absent. It then takes the image URL with StringUtils.extractSrc
 * and the info URL with extractHref from the element's HTML, and reads the size from the element
 * with id add_now_count. Once the marker is present, a missing value throws
 * IllegalArgumentException. Callers therefore get null for an element without the marker, but an
 * exception for one that has the marker yet lacks a field.
 */
package army;

import java.util.Collection;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jsoup.nodes.Element;

import app.ui.extensions.StringUtils;

public final class Squad {
    /**
     * Shared parser instance; the null argument selects the marker constructor, which only
     * forwards to the private one.
     */
    public static final Parser Companion = new Parser(null);
    private final String armyInfoUrl;
    private final String imageUrl;
    private final String size;

    /**
     * All three fields must be non-null, so equals, hashCode and toString use them directly
     * without null guards.
     */
    public Squad(String imageUrl, String size, String armyInfoUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(size, "size");
        Intrinsics.checkNotNullParameter(armyInfoUrl, "armyInfoUrl");
        this.imageUrl = imageUrl;
        this.size = size;
        this.armyInfoUrl = armyInfoUrl;
    }

    public final String getArmyInfoUrl() {
        return this.armyInfoUrl;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getSize() {
        return this.size;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Squad)) {
            return false;
        }
        Squad squad = (Squad) obj;
        return Intrinsics.areEqual(this.imageUrl, squad.imageUrl) && Intrinsics.areEqual(this.size, squad.size) && Intrinsics.areEqual(this.armyInfoUrl,
                squad.armyInfoUrl);
    }

    public int hashCode() {
        // Example: this equals imageUrl.hashCode()*961 + size.hashCode()*31 +
        // armyInfoUrl.hashCode(), in wrapping int arithmetic.
        return (((this.imageUrl.hashCode() * 31) + this.size.hashCode()) * 31) + this.armyInfoUrl.hashCode();
    }

    public String toString() {
        return "Squad(imageUrl=" + this.imageUrl + ", size=" + this.size + ", armyInfoUrl=" + this.armyInfoUrl + ')';
    }

    public static final class Parser {
        private Parser() {
        }

        public /* synthetic */ Parser(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The marker here is an element with class home_mon_image1 in this element's subtree;
         * apart from that marker, the steps match parseAnchorSquad.
         */
        public final Squad parseImageSquad(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            Collection elementsByClass = element.getElementsByClass("home_mon_image1");
            Intrinsics.checkNotNullExpressionValue(elementsByClass, "element.getElementsByClass(\"home_mon_image1\")");
            if (!(!elementsByClass.isEmpty())) {
                return null;
            }
            String html = element.html();
            Intrinsics.checkNotNullExpressionValue(html, "element.html()");
            String imageUrl = StringUtils.extractSrc(html);
            if (imageUrl != null) {
                // The size is the text of the first element with id add_now_count under this
                // element; if there is no such element, the null check below throws.
                Element elementById = element.getElementById("add_now_count");
                String size = elementById == null ? null : elementById.text();
                if (size == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String html2 = element.html();
                Intrinsics.checkNotNullExpressionValue(html2, "element.html()");
                String armyInfoUrl = StringUtils.extractHref(html2);
                if (armyInfoUrl != null) {
                    return new Squad(imageUrl, size, armyInfoUrl);
                }
                throw new IllegalArgumentException("Required value was null.");
            }
            throw new IllegalArgumentException("Required value was null.");
        }

        /**
         * Forwards to the anchor-based variant, so an element without any a tag yields null rather
         * than an exception.
         */
        public final Squad parse(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            return parseAnchorSquad(element);
        }

        /**
         * The marker here is any a tag in the element. The values are checked in a fixed order,
         * image URL first, then size, then info URL, and all three failures throw the same
         * message.
         */
        public final Squad parseAnchorSquad(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            Collection elementsByTagA = element.getElementsByTag("a");
            Intrinsics.checkNotNullExpressionValue(elementsByTagA, "element.getElementsByTag(\"a\")");
            if (!(!elementsByTagA.isEmpty())) {
                return null;
            }
            String html = element.html();
            Intrinsics.checkNotNullExpressionValue(html, "element.html()");
            String imageUrl = StringUtils.extractSrc(html);
            if (imageUrl != null) {
                Element elementById = element.getElementById("add_now_count");
                String size = elementById == null ? null : elementById.text();
                if (size == null) {
                    throw new IllegalArgumentException("Required value was null.");
                }
                String html2 = element.html();
                Intrinsics.checkNotNullExpressionValue(html2, "element.html()");
                String armyInfoUrl = StringUtils.extractHref(html2);
                if (armyInfoUrl != null) {
                    return new Squad(imageUrl, size, armyInfoUrl);
                }
                throw new IllegalArgumentException("Required value was null.");
            }
            throw new IllegalArgumentException("Required value was null.");
        }
    }
}
