/*
 * Holds one faction's mastery progress for display through the MasteryLevelItem getters. Factory
 * builds entries in one of two ways. It can parse an HTML fragment string, choosing the bold or
 * plain layout by whether "</b>" appears. Or it can read a jsoup Element through PARSER. Every
 * Factory path uses the synthetic constructor with mask 128, so id becomes the faction's name.
 * equals, hashCode and toString all go through the same getters.
 */
package game.faction;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.StringUtils;

import mastery.MasteryLevelItem;

import org.jsoup.nodes.Element;

import kotlin.text.StringsKt;

public final class FactionMastery extends MasteryLevelItem {

    /**
     * Shared entry point for parsing. The null argument selects the synthetic Factory constructor.
     */
    public static final Factory FACTORY = new Factory(null);

    private final Faction type;

    private final String iconUrl;

    private final String name;

    private final String level;

    /**
     * Nullable. Both string parsers leave it null; only fromElement fills it.
     */
    private final Integer currentLevelBarProgress;

    /**
     * Nullable: null when the fragment has no span running from "\">" to "</font>".
     */
    private final String pointsTillNextLevel;

    private final String pointsTotal;

    private final String id;

    /**
     * iconUrl, currentLevelBarProgress and pointsTillNextLevel may be null. The other five are
     * checked, and a null one throws naming that parameter.
     */
    public FactionMastery(Faction type, String iconUrl, String name, String level,
        Integer currentLevelBarProgress, String pointsTillNextLevel, String pointsTotal,
        String id) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(level, "level");
        Intrinsics.checkNotNullParameter(pointsTotal, "pointsTotal");
        Intrinsics.checkNotNullParameter(id, "id");
        this.type = type;
        this.iconUrl = iconUrl;
        this.name = name;
        this.level = level;
        this.currentLevelBarProgress = currentLevelBarProgress;
        this.pointsTillNextLevel = pointsTillNextLevel;
        this.pointsTotal = pointsTotal;
        this.id = id;
    }

    /**
     * Bit 128 in i (the eighth parameter) replaces id with type.toString(). For example, i = 128
     * with KNIGHT gives id "KNIGHT", because Faction does not override toString.
     */
    public /*synthetic*/ FactionMastery(Faction type, String iconUrl, String name, String level,
        Integer currentLevelBarProgress, String pointsTillNextLevel, String pointsTotal,
        String id, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(type, iconUrl, name, level, currentLevelBarProgress, pointsTillNextLevel, pointsTotal,
            (i & 128) != 0 ? type.toString() : id);
    }

    /**
     * The getters map fields onto differently named slots. Level reports bar progress, caption the
     * icon URL, bar text the level string, subtitle the name, details the points till next level,
     * and title the points total.
     */
    @Override
    public Integer getLevel() {
        return this.currentLevelBarProgress;
    }

    @Override
    public String getCaption() {
        return this.iconUrl;
    }

    @Override
    public String getBarText() {
        return this.level;
    }

    @Override
    public String getSubtitle() {
        return this.name;
    }

    @Override
    public String getDetails() {
        return this.pointsTillNextLevel;
    }

    /**
     * Compares the faction constant by identity, then the other seven values through their
     * getters, ending with id. areEqual treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FactionMastery)) {
            return false;
        }
        FactionMastery factionMastery = (FactionMastery) other;
        if (this.type != factionMastery.type) {
            return false;
        }
        if (!Intrinsics.areEqual(getCaption(), factionMastery.getCaption())) {
            return false;
        }
        if (!Intrinsics.areEqual(getSubtitle(), factionMastery.getSubtitle())) {
            return false;
        }
        if (!Intrinsics.areEqual(getBarText(), factionMastery.getBarText())) {
            return false;
        }
        if (!Intrinsics.areEqual(getLevel(), factionMastery.getLevel())) {
            return false;
        }
        if (!Intrinsics.areEqual(getDetails(), factionMastery.getDetails())) {
            return false;
        }
        if (!Intrinsics.areEqual(getTitle(), factionMastery.getTitle())) {
            return false;
        }
        return Intrinsics.areEqual(getId(), factionMastery.getId());
    }

    @Override
    public String getTitle() {
        return this.pointsTotal;
    }

    public final Faction getType() {
        return this.type;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over the same eight values, in the same order as equals. Caption,
        // level and details add 0 when null, so equal objects always hash alike.
        return (((((((((((((this.type.hashCode() * 31) + (getCaption() == null ? 0 : getCaption().hashCode())) * 31) + getSubtitle().hashCode()) * 31) + getBarText().hashCode()) * 31) + (getLevel() == null ? 0 : getLevel().hashCode())) * 31) + (getDetails() != null ? getDetails().hashCode() : 0)) * 31) + getTitle().hashCode()) * 31) + getId().hashCode();
    }

    @Override
    public String toString() {
        // Labels each value with its field name rather than its getter; for example, getBarText
        // appears as level.
        return "FactionMastery(type="
            + this.type
            + ", iconUrl="
            + getCaption()
            + ", name="
            + getSubtitle()
            + ", level="
            + getBarText()
            + ", currentLevelBarProgress="
            + getLevel()
            + ", pointsTillNextLevel="
            + getDetails()
            + ", pointsTotal="
            + getTitle()
            + ", id="
            + getId()
            + ')';
    }

    /**
     * Holds no state. FACTORY reaches the private constructor through the public synthetic one.
     */
    public static final class Factory {

        private Factory() {
        }

        public /*synthetic*/ Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Used when the text has no "</b>". Name sits between "&nbsp;&nbsp;" and ": ", level
         * between ": " and " (", and the total between "(" and ")". A missing name, level or total
         * throws IllegalArgumentException; pointsTillNextLevel may be null.
         */
        private final FactionMastery parseWithoutBold(Faction type, String elementString) {
            String iconUrl = type.getIconUrl();
            String name = StringUtils.substringBetween(elementString, "&nbsp;&nbsp;", ": ");
            if (name == null) {
                IllegalArgumentException obj = new IllegalArgumentException("Required value was null."
                    .toString());
                throw obj;
            }
            String level = StringUtils.substringBetween(elementString, ": ", " (");
            if (level == null) {
                IllegalArgumentException obj2 = new IllegalArgumentException("Required value was null."
                    .toString());
                throw obj2;
            }
            String pointsTillNextLevel = StringUtils.substringBetween(elementString, "\">", "</font>");
            String pointsTotal = StringUtils.substringBetween(elementString, "(", ")");
            if (pointsTotal != null) {
                // The null id with mask 128 turns into the faction name. Progress is null because
                // the fragment carries no bar value.
                return new FactionMastery(type, iconUrl, name, level, null, pointsTillNextLevel,
                    pointsTotal, null, 128, null);
            }
            IllegalArgumentException obj3 = new IllegalArgumentException("Required value was null."
                .toString());
            throw obj3;
        }

        /**
         * Used when the text contains "</b>". The name runs from "<b>" to ": " and the level from
         * ": " to "</b>", while the points are read as in parseWithoutBold. For example,
         * "<b>Knight: 5</b> (1200)" gives name Knight, level 5 and total 1200, with a null
         * pointsTillNextLevel. A missing name, level or total throws IllegalArgumentException.
         */
        private final FactionMastery parseWithBold(Faction type, String elementString) {
            String iconUrl = type.getIconUrl();
            String name = StringUtils.substringBetween(elementString, "<b>", ": ");
            if (name == null) {
                IllegalArgumentException obj = new IllegalArgumentException("Required value was null."
                    .toString());
                throw obj;
            }
            // The level ends at "</b>" here, not at " (" as in the plain layout.
            String level = StringUtils.substringBetween(elementString, ": ", "</b>");
            if (level == null) {
                IllegalArgumentException obj2 = new IllegalArgumentException("Required value was null."
                    .toString());
                throw obj2;
            }
            String pointsTillNextLevel = StringUtils.substringBetween(elementString, "\">", "</font>");
            String pointsTotal = StringUtils.substringBetween(elementString, "(", ")");
            if (pointsTotal != null) {
                return new FactionMastery(type, iconUrl, name, level, null, pointsTillNextLevel,
                    pointsTotal, null, 128, null);
            }
            IllegalArgumentException obj3 = new IllegalArgumentException("Required value was null."
                .toString());
            throw obj3;
        }

        /**
         * After the same null checks, hands straight to parse.
         */
        public final FactionMastery fromString(Faction type, String elementString) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(elementString, "elementString");
            return parse(type, elementString);
        }

        public final FactionMastery fromElement(Faction type, Element element) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(element, "element");
            // Every value is read from the element through PARSER. The id again defaults to the
            // faction name via mask 128.
            return new FactionMastery(type, PARSER.parseCaption(element),
                PARSER.parseSubtitle(element), PARSER.parseBarText(element),
                Integer.valueOf(PARSER.parseProgress(element)), PARSER.parseDetails(element),
                PARSER.parseTitle(element), null, 128, null);
        }

        public final FactionMastery parse(Faction type, String elementString) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(elementString, "elementString");
            // The match is case-sensitive because ignoreCase is false. "</b>" anywhere in the text
            // selects the bold layout.
            if (StringsKt.contains(elementString, "</b>", false)) {
                return parseWithBold(type, elementString);
            }
            return parseWithoutBold(type, elementString);
        }
    }
}
