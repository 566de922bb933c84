/*
 * Value object for an item's durability: current and max as strings, plus a flag for each that
 * tells whether it is shown red. The companion singleton offers isDurabilityRed. It scans a jsoup
 * element's child elements for the first whose markup contains the durability value wrapped in a b
 * tag, then reports whether that child's markup contains red. equals and hashCode cover all four
 * fields.
 */
package app.artifacts;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jsoup.nodes.Element;

public final class Durability {

    private final String current;
    private final String max;
    private final boolean currentRed;
    private final boolean maxRed;

    /**
     * Created once at class load. The marker constructor just delegates to the private no-argument
     * one.
     */
    public static final Companion companion = new Companion((DefaultConstructorMarker) null);


    public final String getCurrent() {
        return this.current;
    }

    public final String getMax() {
        return this.max;
    }

    public final boolean isMaxRed() {
        return this.maxRed;
    }

    public final boolean isCurrentRed() {
        return this.currentRed;
    }

    public Durability(String current, String max, boolean currentRed, boolean maxRed) {
        super();
        Intrinsics.checkNotNullParameter(current, "current");
        Intrinsics.checkNotNullParameter(max, "max");
        this.current = current;
        this.max = max;
        this.currentRed = currentRed;
        this.maxRed = maxRed;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Durability) {
                Durability that = (Durability) other;
                if (Intrinsics.areEqual(this.current, that.current) && Intrinsics.areEqual(this.max, that.max)
                        && this.currentRed == that.currentRed && this.maxRed == that.maxRed) {
                    return true;
                } else {
                    return false;
                }
            } else {

                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.current.hashCode();
        result = result * 31 + this.max.hashCode();
        result = result * 31 + (this.currentRed ? 1 : 0);
        // Each flag adds 1 when true and 0 when false. For example, if current and max hash to 7
        // and 9, with currentRed true and maxRed false, the result is ((7*31+9)*31+1)*31+0 =
        // 217217.
        return result * 31 + (this.maxRed ? 1 : 0);
    }

    @Override
    public String toString() {
        return "Durability(current=" + this.current + ", max=" + this.max + ", isCurrentRed="
                + this.currentRed + ", maxRed=" + this.maxRed + ')';
    }


    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Finds the first child whose markup holds the bold durability text and tells whether
         * that child's markup mentions "red".
         */
        public final boolean isDurabilityRed(Element $this$isDurabilityRed,
                String durability) {
            Intrinsics.checkNotNullParameter($this$isDurabilityRed, "<this>");
            Intrinsics.checkNotNullParameter(durability, "durability");
            Element match;
            search:
            {
                // Only direct element children are visited. Each child's toString is its full
                // outer HTML, so a b tag nested deeper still matches through the child that
                // contains it.
                Iterable children = $this$isDurabilityRed.children();
                Intrinsics.checkNotNullExpressionValue(children, "children()");
                Iterator iterator = children.iterator();

                while (iterator.hasNext()) {
                    Object child = iterator.next();
                    String childHtml = ((Element) child).toString();
                    Intrinsics.checkNotNullExpressionValue(childHtml, "it.toString()");
                    // Case-sensitive substring test on the exact tag text: a durability of 5
                    // matches <b>5</b> but not <b>15</b>.
                    if (kotlin.text.StringsKt.contains(childHtml, "<b>" + durability + "</b>", false)) {
                        match = (Element) child;
                        break search;
                    }
                }

                // Reached only when the loop ends without a match. The labeled break skips this
                // assignment, so children after the first match are never examined.
                match = null;
            }

            boolean red = false;
            if (match != null) {
                String matchHtml = match.toString();
                if (matchHtml != null) {
                    // Any occurrence of red anywhere in the child's markup counts, including
                    // inside an attribute. When no child matched, the result stays false.
                    red = kotlin.text.StringsKt.contains(matchHtml, "red", false);
                }
            }

            return red;
        }
    }
}
