/*
 * Represents one sub-mastery's progress as a MasteryLevelItem, built through the shared factory
 * from a jsoup Element or from a raw HTML fragment. Unlike GuildMastery, it has a single string
 * layout and requires pointsTillNextLevel, so the constructor rejects a null there and hashCode
 * hashes details without a null guard. The factory paths pass a null id with mask 128, which turns
 * the id into the SubGuildType constant name.
 */
package guild;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.StringUtils;

import mastery.MasteryLevelItem;

import org.jsoup.nodes.Element;

public final class GuildSubMastery extends MasteryLevelItem {
public static final GuildSubMastery.Factory factory = new GuildSubMastery.Factory((DefaultConstructorMarker)null);
private final Integer currentLevelBarProgress;
private final String level;
private final String iconUrl;
private final String id;
private final String pointsTillNextLevel;
private final String pointsTotal;
private final String name;
private final SubGuildType type;

/**
 * Argument positions must follow the getter mapping (caption is the icon URL, subtitle the name,
 * bar text the level, level the bar progress, details the points till next level and title the
 * points total), because fromElement passes PARSER results by position.
 */
public GuildSubMastery(SubGuildType type, String iconUrl, String name, String level, Integer currentLevelBarProgress, String pointsTillNextLevel, String pointsTotal, String id) {
   super();
   Intrinsics.checkNotNullParameter(type, "type");
   Intrinsics.checkNotNullParameter(name, "name");
   Intrinsics.checkNotNullParameter(level, "level");
   Intrinsics.checkNotNullParameter(pointsTillNextLevel, "pointsTillNextLevel");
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
public GuildSubMastery(SubGuildType type, String iconUrl, String name, String level, Integer currentLevelBarProgress, String pointsTillNextLevel, String pointsTotal, String id, int mask, DefaultConstructorMarker marker) {
   // For ARMORER with id null and mask 128, the id becomes "ARMORER", and it is set before the
   // delegated constructor's non-null check on id.
   this(type, iconUrl, name, level, currentLevelBarProgress, pointsTillNextLevel, pointsTotal, (mask & 128) != 0 ? type.toString() : id);
}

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
 * Uses the same chain as GuildMastery: the enum type by identity, then each getter value compared
 * null-safely in field order.
 */
@Override
public boolean equals(Object other) {
   if (this == other) {
      return true;
   } else if (!(other instanceof GuildSubMastery)) {
      return false;
   } else {
      GuildSubMastery mastery = (GuildSubMastery)other;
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

public final SubGuildType getType() {
   return this.type;
}

@Override
public String getId() {
   return this.id;
}

@Override
public int hashCode() {
   String caption = this.getCaption();
   // Details is hashed directly because the constructor already forbids null there, so caption and
   // level are the only values hashed as 0 when null.
   return ((((((this.type.hashCode() * 31 + (caption == null ? 0 : caption.hashCode())) * 31 + this.getSubtitle().hashCode()) * 31 + this.getBarText().hashCode()) * 31 + (this.getLevel() != null ? this.getLevel().hashCode() : 0)) * 31 + this.getDetails().hashCode()) * 31 + this.getTitle().hashCode()) * 31 + this.getId().hashCode();
}

@Override
public String toString() {
   StringBuilder builder = new StringBuilder();
   builder.append("GuildSubMastery(type=").append(this.type).append(", iconUrl=").append(this.getCaption()).append(", name=").append(this.getSubtitle()).append(", level=").append(this.getBarText()).append(", currentLevelBarProgress=").append(this.getLevel()).append(", pointsTillNextLevel=").append(this.getDetails()).append(", pointsTotal=");
   builder.append(this.getTitle()).append(", id=").append(this.getId()).append(")");
   return builder.toString();
}

public static final class Factory {
   private Factory() {
   }

   public Factory(DefaultConstructorMarker marker) {
      this();
   }

   public final GuildSubMastery fromString(SubGuildType type, String elementString) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(elementString, "elementString");
      return parse(type, elementString);
   }

   /**
    * Because the constructor requires details, this path throws if PARSER.parseDetails yields
    * null; it is also the only path that fills bar progress.
    */
   public final GuildSubMastery fromElement(SubGuildType type, Element element) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(element, "element");
      return new GuildSubMastery(type,
                                 MasteryLevelItem.PARSER.parseCaption(element),
                                 MasteryLevelItem.PARSER.parseSubtitle(element),
                                 MasteryLevelItem.PARSER.parseBarText(element),
                                 Integer.valueOf(MasteryLevelItem.PARSER.parseProgress(element)),
                                 MasteryLevelItem.PARSER.parseDetails(element),
                                 MasteryLevelItem.PARSER.parseTitle(element),
                                 null, 128, null);
   }

   /**
    * Single layout. The name follows three "&nbsp;" rather than the two used for guilds. All four
    * text fields are required, and a missing one raises IllegalArgumentException.
    */
   public final GuildSubMastery parse(SubGuildType type, String elementString) {
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(elementString, "elementString");
      String iconUrl = type.getIconUrl();
      // The three-&nbsp; prefix is required, so a fragment with just two in a row gives no name
      // match and raises the exception.
      String name = StringUtils.substringBetween(elementString, "&nbsp;&nbsp;&nbsp;", ": ");
      if (name == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      String level = StringUtils.substringBetween(elementString, ": ", " (");
      if (level == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      // The points till next level start after the first quote-and-bracket delimiter anywhere in
      // the string, so no earlier tag attribute may end that way.
      String pointsTillNextLevel = StringUtils.substringBetween(elementString, "\">", "</font>");
      if (pointsTillNextLevel == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      String pointsTotal = StringUtils.substringBetween(elementString, "(", ")");
      if (pointsTotal == null) {
         throw new IllegalArgumentException("Required value was null.");
      }
      // Worked case: for &nbsp;&nbsp;&nbsp;Armorer: 4 (900) followed by a font tag whose text is
      // 60, the name is Armorer, the level 4, the total 900 and the points till next level 60,
      // with progress left null.
      return new GuildSubMastery(type,
                                 iconUrl,
                                 name,
                                 level,
                                 null,
                                 pointsTillNextLevel,
                                 pointsTotal,
                                 null, 128, null);
   }
}
}
