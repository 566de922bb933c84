/*
 * Holds one stat row scraped from an HTML page: the icon source, the shown value, the hint text
 * and two optional upgrade link URLs. Rows are built through the nested factory, reached via
 * EMPTY, which has one parser per row layout. Each parser takes a jsoup Element, passes the icon
 * markup to StringUtils.extractSrc, reads the value from a child's text, cuts the hint out of a
 * serialized attribute, and passes anchor tags to StringUtils.extractHref for the links. Only
 * value and hint must be non-null; equals, hashCode and toString all cope with the other three
 * being null.
 */
package game.stats;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.extensions.StringUtils;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class Characteristic {

    /**
     * Shared factory instance through which callers reach the parse methods; the factory has no
     * fields, so one instance serves every call.
     */
    public static final CharacteristicFactory EMPTY = new CharacteristicFactory(null);

    /**
     * May be null, since it is whatever StringUtils.extractSrc returns and the constructor does
     * not check it.
     */
    private final String icon;

    private final String value;

    private final String hint;

    /**
     * Null when the parsed row had no usable first link.
     */
    private final String addOneAttributeUrl;

    /**
     * Null when the parsed row had fewer than two links, or, for parseTitled, no home.php link.
     */
    private final String addAllAttributesUrl;

    public Characteristic(String icon, String value, String hint,
            String addOneAttributeUrl, String addAllAttributesUrl) {
        // Only value and hint are checked for null here; icon and both URLs are allowed to be
        // null.
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.icon = icon;
        this.value = value;
        this.hint = hint;
        this.addOneAttributeUrl = addOneAttributeUrl;
        this.addAllAttributesUrl = addAllAttributesUrl;
    }

    public final String getAddAllAttributesUrl() {
        return this.addAllAttributesUrl;
    }

    public final String getAddOneAttributeUrl() {
        return this.addOneAttributeUrl;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getIcon() {
        return this.icon;
    }

    public final String getValue() {
        return this.value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Characteristic)) {
            return false;
        }
        Characteristic characteristic = (Characteristic) other;
        if (!Intrinsics.areEqual(this.icon, characteristic.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, characteristic.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hint, characteristic.hint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addOneAttributeUrl, characteristic.addOneAttributeUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addAllAttributesUrl, characteristic.addAllAttributesUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.icon;
        // Applies the usual multiply-by-31 pattern over the fields in declaration order, with a
        // null field adding 0. For example, with icon and both URLs null the result works out to
        // (value.hashCode() * 31 + hint.hashCode()) * 961. Int overflow simply wraps.
        int result = (((((str == null ? 0 : str.hashCode()) * 31) + this.value.hashCode()) * 31) + this.hint.hashCode()) * 31;
        String str2 = this.addOneAttributeUrl;
        int result2 = (result + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.addAllAttributesUrl;
        return result2 + (str3 != null ? str3.hashCode() : 0);
    }

    public String toString() {
        return "Characteristic(icon=" + this.icon + ", value=" + this.value + ", hint=" + this.hint + ", addOneAttributeUrl=" + this.addOneAttributeUrl + ", addAllAttributesUrl=" + this.addAllAttributesUrl + ')';
    }

    public static final class CharacteristicFactory {
        private CharacteristicFactory() {
        }

        public CharacteristicFactory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Parses a row whose first child holds the icon, the second the value and whose
         * hint attribute holds the hint; links, if any, are the upgrade links.
         */
        public final Characteristic parseFull(Element element) {
            String addOneAttributeUrl;
            String addAllAttributesUrl;
            Intrinsics.checkNotNullParameter(element, "element");
            // The first anchor in the row, if any, gives the add-one URL.
            if (!element.getElementsByTag("a").isEmpty()) {
                String firstLinkHtml = element.getElementsByTag("a").get(0).toString();
                Intrinsics.checkNotNullExpressionValue(firstLinkHtml, "element.getElementsByTag(\"a\")[0].toString()");
                addOneAttributeUrl = StringUtils.extractHref(firstLinkHtml);
            } else {
                addOneAttributeUrl = null;
            }
            // A second anchor, if present, gives the add-all URL; any further anchors are ignored.
            if (element.getElementsByTag("a").size() > 1) {
                // toString writes & as &amp;, which is undone here.
                String secondLinkHtml = element.getElementsByTag("a").get(1).toString().replace("&amp;", "&");
                Intrinsics.checkNotNullExpressionValue(secondLinkHtml, "element.getElementsByTag(\"a\")[1].toString()");
                addAllAttributesUrl = StringUtils.extractHref(secondLinkHtml);
            } else {
                addAllAttributesUrl = null;
            }
            // Needs at least two child elements: child(0) supplies the icon markup and child(1)
            // the value text, and a shorter row fails here.
            String icon = element.child(0).html();
            Intrinsics.checkNotNullExpressionValue(icon, "element.child(0).html()");
            String icon2 = StringUtils.extractSrc(icon);
            String value = element.child(1).text();
            Intrinsics.checkNotNullExpressionValue(value, "element.child(1).text()");
            String elementHtml = element.toString();
            Intrinsics.checkNotNullExpressionValue(elementHtml, "element.toString()");
            // Takes the text between the first hint=" in the serialized row and the next quote. A
            // null result becomes an empty hint, so a row without a hint attribute still parses.
            String rawHint = StringUtils.substringBetween(elementHtml, "hint=\"", "\"");
            // The match is case-insensitive, so <br> and <BR> both become line breaks; for
            // example, "Attack<br>Bonus" becomes "Attack" and "Bonus" on two lines.
            String hint = StringsKt.replace(rawHint == null ? "" : rawHint, "<BR>", "\n", true);
            return new Characteristic(icon2, value, hint, addOneAttributeUrl, addAllAttributesUrl);
        }

        /**
         * Parses a row whose first child carries the hint in its title attribute. Upgrade links
         * are only read when the row contains a home.php link.
         */
        public final Characteristic parseTitled(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            String firstChildHtml = element.child(0).toString();
            Intrinsics.checkNotNullExpressionValue(firstChildHtml, "element.child(0).toString()");
            // The hint is taken from the first child's title attribute. It is required in this
            // layout: a row without it throws IllegalArgumentException rather than getting an
            // empty hint.
            String rawHint = StringUtils.substringBetween(firstChildHtml, "title=\"", "\"");
            if (rawHint == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Elements links = element.getElementsByTag("a");
            Intrinsics.checkNotNullExpressionValue(links, "element.getElementsByTag(\"a\")");
            // Scans the anchors until one whose HTML contains "home.php" (case-sensitive) is
            // found. Without such a link, both URLs stay null even when anchors exist.
            boolean hasHomeLink = false;
            Iterator<Element> it = links.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                String linkHtml = it.next().toString();
                Intrinsics.checkNotNullExpressionValue(linkHtml, "it.toString()");
                if (StringsKt.contains(linkHtml, "home.php", false)) {
                    hasHomeLink = true;
                    break;
                }
            }
            boolean hasLinks = element.getElementsByTag("a").size() > 0;
            boolean hasModifyLinks = element.getElementsByTag("a").size() > 1;

            String addOneAttributeUrl = null;
            // The URLs come from the first and second anchors by position, not from the home.php
            // anchor itself.
            if (hasHomeLink && hasLinks) {
                String firstLinkHtml = element.getElementsByTag("a").get(0).toString();
                Intrinsics.checkNotNullExpressionValue(firstLinkHtml, "element.getElementsByTag(\"a\")[0].toString()");
                addOneAttributeUrl = StringUtils.extractHref(firstLinkHtml);
            }

            String addAllAttributesUrl = null;
            if (hasHomeLink && hasModifyLinks) {
                String secondLinkHtml = element.getElementsByTag("a").get(1).toString();
                Intrinsics.checkNotNullExpressionValue(secondLinkHtml, "element.getElementsByTag(\"a\")[1].toString()");
                addAllAttributesUrl = StringUtils.extractHref(secondLinkHtml);
            }

            // Uses the inner HTML of the whole row, not just the first child, so extractSrc sees
            // every child's markup.
            String elHtml = element.html();
            Intrinsics.checkNotNullExpressionValue(elHtml, "element.html()");
            String icon = StringUtils.extractSrc(elHtml);
            // In this layout the value sits in the third child. Plus signs are removed, so "+3"
            // becomes "3".
            String valueText = element.child(2).text();
            Intrinsics.checkNotNullExpressionValue(valueText, "element.child(2).text()");
            String value = StringsKt.replace(valueText, "+", "", false);

            // Unlike the other parsers, this hint is used exactly as read, without <BR>
            // conversion.
            return new Characteristic(icon, value, rawHint, addOneAttributeUrl, addAllAttributesUrl);
        }

        /**
         * Parses a row without upgrade links; the hint comes from the title attribute.
         */
        public final Characteristic parseCompact(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            String icon = element.child(0).html();
            Intrinsics.checkNotNullExpressionValue(icon, "element.child(0).html()");
            String icon2 = StringUtils.extractSrc(icon);
            // Plus signs are stripped from the value, so "+5" is stored as "5".
            String value = element.child(1).text();
            Intrinsics.checkNotNullExpressionValue(value, "element.child(1).text()");
            String value2 = StringsKt.replace(value, "+", "", false);
            String hint = element.toString();
            Intrinsics.checkNotNullExpressionValue(hint, "element.toString()");
            // Takes the first title attribute anywhere in the serialized row. That may be on the
            // row itself or on a descendant, whichever appears first.
            String hint2 = StringUtils.substringBetween(hint, "title=\"", "\"");
            // This layout never carries upgrade links, so both URLs are null. A missing title
            // gives an empty hint.
            return new Characteristic(icon2, value2, StringsKt.replace(hint2 == null ? "" : hint2, "<BR>", "\n", true), null, null);
        }
    }
}
