/*
 * Abstract list row for one mastery level: a level number plus the title, subtitle, bar text,
 * caption and details strings. Its shared Parser extracts each of these pieces from a jsoup
 * Element. Each parse method reads a fixed spot in the markup: a child at a given index, the first
 * element with a class name, or an element by id. When the markup lacks that spot, the method
 * throws, except parseProgress, which falls back to 0.
 */
package mastery;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.StringUtils;

import kotlin.text.StringsKt;

import org.jsoup.nodes.Element;

import adapter.ListItem;

public abstract class MasteryLevelItem implements ListItem {

    public static final Parser PARSER = new Parser();

    public abstract Integer getLevel();
    public abstract String getTitle();
    public abstract String getSubtitle();
    public abstract String getBarText();
    public abstract String getCaption();
    public abstract String getDetails();

    public static final class Parser {

        private Parser() {

        }

        /**
         * Reads the percentage from the bar's inline width and falls back to 0. Example:
         * style="width: 42%;" gives 42. A missing marker gives 0, and so does a non-integer such
         * as "42.5", because toIntOrNull returns null for it.
         */
        public int parseProgress(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            String styleWidthString = element.getElementsByClass("home_bar_exp")
                    .html();
            // The bar's inline width style holds the progress percentage.
            String widthString = StringUtils.substringBetween(
                    styleWidthString,
                    "style=\"width: ",
                    "%;\""
            );
            int progress = 0;
            if (widthString != null) {
                Integer width = StringsKt.toIntOrNull(widthString);
                if (width != null) {
                    progress = width;
                }
            }
            return progress;
        }

        public String parseCaption(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            // Uses the HTML of the first child, passed through cleanText; jsoup's child(0) throws
            // when the element has no children.
            return StringUtils.cleanText(element.child(0).html());
        }

        public String parseBarText(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            // Bar text is required, so a missing element with that id fails with the same message
            // as Kotlin's requireNotNull.
            Element barText = element.getElementById("bartext");
            if (barText == null) {
                throw new IllegalArgumentException("Required value was null.");
            }
            return barText.text();
        }

        public String parseSubtitle(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            // The subtitle is the plain text of the second child, so the element needs at least
            // two children.
            return element.child(1).text();
        }

        public String parseDetails(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            // Details are the combined text of the child elements inside the first home_text_exp
            // element; get(0) throws when there is no such element.
            return element.getElementsByClass("home_text_exp").get(0)
                    .children()
                    .text();
        }

        public String parseTitle(Element element) {
            Intrinsics.checkNotNullParameter(element, "element");
            // The title is the first direct text node of that same element, which excludes the
            // child text that parseDetails returns.
            return element.getElementsByClass("home_text_exp").get(0)
                    .textNodes().get(0)
                    .text();
        }
    }
}
