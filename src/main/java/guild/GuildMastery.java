/*
 * Represents one guild's progress as a MasteryLevelItem, built through the shared factory either
 * from a jsoup Element or from a raw HTML fragment. Factory.parse picks one of three string
 * layouts by marker text and cuts out the name, level, points total and optional points till next
 * level with delimiter searches, throwing IllegalArgumentException when a required piece is
 * absent. Every factory path passes a null id with mask 128, so the id becomes the GuildType
 * constant name, and only fromElement supplies a bar progress value. The overridden getters map
 * the fields onto the base class's display slots, and equals, hashCode and toString all read
 * through those getters.
 */
package guild;

import java.util.Iterator;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.StringUtils;

import mastery.MasteryLevelItem;

import org.jsoup.nodes.Element;

import kotlin.text.StringsKt;

public final class GuildMastery extends MasteryLevelItem {
public static final GuildMastery.Factory factory = new GuildMastery.Factory((DefaultConstructorMarker)null);
/**
 * The fields hold text exactly as cut from the markup; iconUrl, currentLevelBarProgress and
 * pointsTillNextLevel may be null, and the rest are null-checked at construction.
 */
private final Integer currentLevelBarProgress;
private final String level;
private final String iconUrl;
private final String id;
private final String pointsTillNextLevel;
private final String pointsTotal;
private final String name;
private final GuildType type;

/**
 * Positions here must agree with the getter mapping, because fromElement passes PARSER results by
 * position, and each parseX result lands in the field that getX returns.
 */
public GuildMastery(GuildType type, String iconUrl, String name, String level, Integer currentLevelBarProgress, String pointsTillNextLevel, String pointsTotal, String id) {
   super();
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

// When bit 0x80 of the mask is set, the id defaults to the type's name.
public GuildMastery(GuildType type, String iconUrl, String name, String level, Integer currentLevelBarProgress, String pointsTillNextLevel, String pointsTotal, String id, int mask, DefaultConstructorMarker marker) {
   // For example, type HUNTERS with id null and mask 128 yields the id "HUNTERS", since GuildType
   // does not override toString. The substitution happens before the delegated constructor's
   // non-null check on id, so that null never reaches the check.
   this(type, iconUrl, name, level, currentLevelBarProgress, pointsTillNextLevel, pointsTotal, (mask & 128) != 0 ? type.toString() : id);
}

/**
 * The getter names come from MasteryLevelItem and differ from the fields: getLevel gives the
 * numeric bar progress, getBarText the level text, getCaption the icon URL, getSubtitle the name,
 * getDetails the points till next level and getTitle the points total.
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
 * Compares type by identity, which is enough for enum constants, then compares each remaining
 * value through its getter with a null-safe check, stopping at the first difference.
 */
@Override
public boolean equals(Object other) {
   if (this == other) {
      return true;
   } else if (!(other instanceof GuildMastery)) {
      return false;
   } else {
      GuildMastery mastery = (GuildMastery)other;
      if (this.type != mastery.type) {
         return false;
      } else if (!Intrinsics.areEqual(this.getCaption(), mastery.getCaption())) {
         return false;
      } else if (!Intrinsics.areEqual(this.getSubtitle(), mastery.getSubtitle())) {
         return false;
      } else if (!Intrinsics.areEqual(this.getBarText(), mastery.getBarText())) {
         return false;
      } else if (!Intrinsics.areEqual(this.getLevel(), mastery.getLevel())) {
         return false;
      } else if (!Intrinsics.areEqual(this.getDetails(), mastery.getDetails())) {
         return false;
      } else if (!Intrinsics.areEqual(this.getTitle(), mastery.getTitle())) {
         return false;
      } else {
         return Intrinsics.areEqual(this.getId(), mastery.getId());
      }
   }
}

@Override
public String getTitle() {
   return this.pointsTotal;
}

public final GuildType getType() {
   return this.type;
}

@Override
public String getId() {
   return this.id;
}

@Override
public int hashCode() {
   // Combines the same eight values as equals using the multiply-by-31 scheme and hashes the three
   // nullable ones as 0 when null, so equal masteries always get equal hashes.
   return ((((((this.type.hashCode() * 31 + (this.getCaption() == null ? 0 : this.getCaption().hashCode())) * 31 + this.getSubtitle().hashCode()) * 31
         + this.getBarText().hashCode()) * 31 + (this.getLevel() == null ? 0 : this.getLevel().hashCode())) * 31 + (this.getDetails() != null ? this.getDetails().hashCode() : 0))
         * 31 + this.getTitle().hashCode()) * 31 + this.getId().hashCode();
}

@Override
public String toString() {
   StringBuilder builder = new StringBuilder();
   builder.append("GuildMastery(type=").append(this.type).append(", iconUrl=").append(this.getCaption()).append(", name=").append(this.getSubtitle()).append(", level=").append(this.getBarText()).append(", currentLevelBarProgress=").append(this.getLevel()).append(", pointsTillNextLevel=").append(this.getDetails()).append(", pointsTotal=").append(this.getTitle());
   builder.append(", id=").append(this.getId()).append(")");
   return builder.toString();
}

public static final class Factory {
   private Factory() {
   }

   public Factory(DefaultConstructorMarker marker) {
      this();
   }

   /**
    * Plain layout: the name runs from "&nbsp;&nbsp;" to ": ", the level from ": " to " (", and the
    * total sits inside the parentheses. Throws IllegalArgumentException when the name, level or
    * total is missing. A missing font span only leaves pointsTillNextLevel null.
    */
   private final GuildMastery parseDefault(GuildType type, String elementString) {
      String iconUrl = type.getIconUrl();
      String name = StringUtils.substringBetween(elementString, "&nbsp;&nbsp;", ": ");
      if (name == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      // The level is read from the first ": " in the whole string, which is the one ending the
      // name only when no ": " occurs before the name marker.
      String level = StringUtils.substringBetween(elementString, ": ", " (");
      if (level == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      String pointsTillNextLevel = StringUtils.substringBetween(elementString, "\">", "</font>");
      // Worked case: for &nbsp;&nbsp;Hunters: 12 (3400) followed by a font tag whose text is 150,
      // the name is Hunters, the level is 12, the total is 3400 and the points till next level are
      // 150.
      String pointsTotal = StringUtils.substringBetween(elementString, "(", ")");
      if (pointsTotal == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      return new GuildMastery(type, iconUrl, name, level, null, pointsTillNextLevel, pointsTotal, null, 128, null);
   }

   private final GuildMastery parseHome(GuildType type, String elementString) {
      // Splitting on ", " confines the search to one part, so every field must sit between the
      // home block opening and the next ", ". A string that contains "home_2" but not the full div
      // opening ends in the exception below.
      Iterator<String> iterator = StringsKt.split(elementString, new String[]{", "}, false, 0).iterator();
      String part;
      // Find the first comma-separated part that contains the home block.
      do {
         if (!iterator.hasNext()) {
            part = null;
            break;
         }
         part = iterator.next();
      } while (!StringsKt.contains(part, "<div id=\"home_2\">", false));

      if (part == null) {
         throw new IllegalArgumentException("Required value was null.");
      }

      // Fields are read only from the text after the block opening, so earlier "&nbsp;&nbsp;" or
      // ": " in the part cannot be matched. The fallback never applies because the part is known
      // to contain the delimiter.
      String homeString = StringsKt.substringAfter(part, "<div id=\"home_2\">", part);
      String iconUrl = type.getIconUrl();
      String name = StringUtils.substringBetween(homeString, "&nbsp;&nbsp;", ": ");
      if (name == null) {
         throw new IllegalArgumentException("Required value was null.");
      }

      String level = StringUtils.substringBetween(homeString, ": ", " (");
      if (level == null) {
         throw new IllegalArgumentException("Required value was null.");
      }

      String pointsTillNextLevel = StringUtils.substringBetween(homeString, "\">", "</font>");
      String pointsTotal = StringUtils.substringBetween(homeString, "(", ")");
      if (pointsTotal == null) {
         throw new IllegalArgumentException("Required value was null.");
      }

      return new GuildMastery(type, iconUrl, name, level, null, pointsTillNextLevel, pointsTotal, null, 128, null);
   }

   private final GuildMastery parseHunterStat(GuildType type, String elementString) {
      String iconUrl = type.getIconUrl();
      String name = StringUtils.substringBetween(elementString, "&nbsp;&nbsp;", ": ");
      if (name == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      // In this layout the level is link text ending at "</a>", not the text between ": " and " ("
      // used by the other two layouts.
      String level = StringUtils.substringBetween(elementString, "\">", "</a>");
      if (level == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      // The first quote-and-bracket delimiter in the string belongs to the link read as the level
      // above, so the points till next level are searched only after "<font". When "<font" is
      // absent, the whole string is searched instead.
      String afterFont = StringsKt.substringAfter(elementString, "<font", elementString);
      String pointsTillNextLevel = StringUtils.substringBetween(afterFont, "\">", "</font>");
      String pointsTotal = StringUtils.substringBetween(elementString, "(", ")");
      if (pointsTotal == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      return new GuildMastery(type, iconUrl, name, level, null, pointsTillNextLevel, pointsTotal, null, 128, null);
   }

   /**
    * Delegates all field extraction to MasteryLevelItem.PARSER and is the only factory path that
    * sets bar progress, boxing the parseProgress result into an Integer.
    */
   public final GuildMastery fromElement(GuildType type, Element element) {

      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(element, "element");

      return new GuildMastery(
              type,
              MasteryLevelItem.PARSER.parseCaption(element),
              MasteryLevelItem.PARSER.parseSubtitle(element),
              MasteryLevelItem.PARSER.parseBarText(element),
              Integer.valueOf(MasteryLevelItem.PARSER.parseProgress(element)),
              MasteryLevelItem.PARSER.parseDetails(element),
              MasteryLevelItem.PARSER.parseTitle(element),
              null,
              128,
              null
      );
   }

   public final GuildMastery fromString(GuildType type, String elementString) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(elementString, "elementString");
      return this.parse(type, elementString);
   }

   /**
    * The checks run in this order, so a fragment containing both pl_hunter_stat and home_2 is
    * parsed as a hunter stat, and one containing neither falls through to the plain layout.
    */
   public final GuildMastery parse(GuildType type, String elementString) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(elementString, "elementString");
      // The markup differs between the hunter stat, the home block and the plain layout.
      if (StringsKt.contains(elementString, "pl_hunter_stat", false)) {
         return this.parseHunterStat(type, elementString);
      } else if (StringsKt.contains(elementString, "home_2", false)) {
         return this.parseHome(type, elementString);
      } else {
         return this.parseDefault(type, elementString);
      }
   }
}
}
