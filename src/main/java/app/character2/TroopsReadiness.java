/*
 * Value holding a troops-readiness entry: icon URL, name, readiness text and an optional bar
 * percentage. The nested Parser builds it from a jsoup Element in two ways. One reads element ids
 * and a bar's inline width style; the other scans the element's plain text for a localized label.
 * Both throw IllegalArgumentException when the readiness value is absent.
 */
package app.character2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.StringUtils;

import mastery.MasteryLevelItem;

import org.jsoup.nodes.Element;

import app.parsing.LocalizedText;

public final class TroopsReadiness {
    /**
     * Shared Parser reached as TroopsReadiness.companion, since the Parser constructors offer no
     * other outside use.
     */
    public static final Parser companion = new Parser(null);
    private final Integer currentLevelBarProgress;
    private final String iconUrl;
    private final String name;
    private final String readiness;

    public static final class Parser {

        private Parser() {
        }

        public /* synthetic */ Parser(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public final TroopsReadiness parseTroopsReadiness(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            Element readinessElement = element.getElementById("homecss_hp");
            // The element with id "homecss_hp" is required; if it is missing, readiness is null
            // and the parse throws.
            String readiness = readinessElement == null ? null : readinessElement.text();
            if (readiness == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            Element barElement = element.getElementById("bar");
            String barHtml = barElement == null ? null : barElement.html();
            // Progress defaults to 0 when there is no bar element or its width is not an integer.
            // For example, bar HTML containing style="width: 40%;" gives 40.
            Integer currentLevelBarProgress = 0;
            if (barHtml != null) {
                // Bar width percentage from the inline style
                String width = StringUtils.substringBetween(barHtml, "style=\"width: ", "%;\"");
                Integer parsedWidth = width == null ? null : kotlin.text.StringsKt.toIntOrNull(width);
                currentLevelBarProgress = parsedWidth == null ? 0 : parsedWidth;
            }
            MasteryLevelItem.Parser parser = MasteryLevelItem.PARSER;
            // The caption from MasteryLevelItem's parser becomes iconUrl and its subtitle becomes
            // name, following the constructor's parameter order.
            return new TroopsReadiness(parser.parseCaption(element), parser.parseSubtitle(element), readiness, currentLevelBarProgress);
        }

        public final TroopsReadiness parseTroopsFromText(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            // The label is matched only in the language LocalizedText.getText() returns. Text in the
            // other language finds no match, and the parse throws.
            String troopsReadinessText = new LocalizedText("Готовность армии:", "Troops ready:").getText();
            String text = element.text();
            Intrinsics.checkNotNullExpressionValue(text, "element.text()");

            // The value between the label and the following '%' gets '%' appended again. If no
            // such span is found, the parse throws.
            String occurrenceValue = StringUtils.substringBetween(text, troopsReadinessText, "%");
            String readiness = occurrenceValue == null ? null : Intrinsics.stringPlus(occurrenceValue, "%");
            if (readiness == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            // Name is the label minus its last character, so "Troops ready:" becomes "Troops
            // ready". Progress is null, which makes the view holder hide the bar.
            return new TroopsReadiness("https://dcdn.heroeswm.ru/i/pl_info/health.png", kotlin.text.StringsKt.dropLast(troopsReadinessText, 1), readiness, null);
        }
    }

    /**
     * name and readiness must be non-null; iconUrl and currentLevelBarProgress may be null, and
     * hashCode maps them to 0.
     */
    public TroopsReadiness(String iconUrl, String name, String readiness, Integer currentLevelBarProgress) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(readiness, "readiness");
        this.iconUrl = iconUrl;
        this.name = name;
        this.readiness = readiness;
        this.currentLevelBarProgress = currentLevelBarProgress;
    }

    public final Integer getCurrentLevelBarProgress() {
        return this.currentLevelBarProgress;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getName() {
        return this.name;
    }

    public final String getReadiness() {
        return this.readiness;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (!(object instanceof TroopsReadiness)) {
            return false;
        }

        TroopsReadiness other = (TroopsReadiness) object;
        if (!Intrinsics.areEqual(iconUrl, other.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(readiness, other.readiness)) {
            return false;
        }
        if (!Intrinsics.areEqual(currentLevelBarProgress, other.currentLevelBarProgress)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = iconUrl == null ? 0 : iconUrl.hashCode();
        result = 31 * result + name.hashCode();
        result = 31 * result + readiness.hashCode();
        result = 31 * result + (currentLevelBarProgress != null ? currentLevelBarProgress.hashCode() : 0);

        return result;
    }

    @Override
    public String toString() {
        return "TroopsReadiness(iconUrl=" + iconUrl + ", name=" + name + ", readiness=" + readiness + ", currentLevelBarProgress=" + currentLevelBarProgress + ")";
    }
}
