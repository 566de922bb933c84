/*
 * Defines list entries that show a warning in one of two forms: a ready-made text, or an Android
 * string resource id that is looked up only when bound. The base constructor is private, and the
 * nested subclasses reach it through the marker constructor. Each subclass carries a list id, with
 * a fixed default chosen by mask bit 1 in its marker constructor, and defines value equality over
 * its two fields.
 */
package app.warning;

import app.parsing.LocalizedText;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import adapter.ListItem;

public abstract class WarningItem implements ListItem {

    /**
     * Nested subclasses reach this through the marker constructor, passing null as a marker that
     * is never read.
     */
    private WarningItem() {
    }

    public WarningItem(DefaultConstructorMarker marker) {
        this();
    }

    public static final class WithString extends WarningItem {
        @NotNull
        private final String id;
        @NotNull
        private final String warning;

        public WithString(@NotNull String id, @NotNull String warning) {
            super(null);
            this.id = id;
            this.warning = warning;

            String noWeaponMessage = new LocalizedText("Вы не можете вступить в бой без оружия в правой руке", "You may not engage in combat without a weapon in your right hand").getText();
            String ammunitionMessage = new LocalizedText("Недостаточно очков амуниции", "Ammunition is not matched").getText();
            String recruitMessage = new LocalizedText("Сформируйте войска", "Recruit troops").getText();
            String skillsMessage = new LocalizedText("Распределите очки навыков", "Distribute talents points").getText();

            String primarySkillsMessage = new LocalizedText("Параметры не распределены", "Primary skills are not distributed").getText();
            String negativeParameterMessage = new LocalizedText("Вы не можете вступить в бой с отрицательным параметром", "You may not participate in a battle while having a negative").getText();
            String alreadyInChallengeMessage = new LocalizedText("Вы уже в заявке", "You are already in a challenge").getText();

            if (StringsKt.contains(warning, noWeaponMessage, false) || StringsKt.contains(warning, ammunitionMessage, false)) {
                RedirectTarget redirectTarget = RedirectTarget.INVENTORY;
            } else if (StringsKt.contains(warning, recruitMessage, false)) {
                RedirectTarget redirectTarget = RedirectTarget.RECRUITING;
            } else if (StringsKt.contains(warning, skillsMessage, false)) {
                RedirectTarget redirectTarget = RedirectTarget.SKILLS;
            } else if (StringsKt.contains(warning, primarySkillsMessage, false) || StringsKt.contains(warning, negativeParameterMessage, false)) {
                RedirectTarget redirectTarget = RedirectTarget.CHARACTER;
            } else if (StringsKt.contains(warning, alreadyInChallengeMessage, false)) {
                RedirectTarget redirectTarget = RedirectTarget.NO_REDIRECT;
            } else {
                RedirectTarget redirectTarget = RedirectTarget.NO_REDIRECT;
            }
        }

        /**
         * Destinations a warning can point the user to; NO_REDIRECT marks a warning that has no
         * destination.
         */
        public enum RedirectTarget {
            NO_REDIRECT, INVENTORY, RECRUITING, SKILLS, CHARACTER

        }

        /**
         * With mask bit 1 set, the passed id is ignored and the fixed id item_warning_with_string
         * is used instead; for example, mask 1 with any id yields that string. The warning text is
         * passed through unchanged.
         */
        public WithString(String id, String warning, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? "item_warning_with_string" : id, warning);
        }

        @NotNull
        public final String getWarning() {
            return this.warning;
        }

        @NotNull
        @Override
        public String getId() {
            return this.id;
        }

        @NotNull
        @Override
        public String toString() {
            return "WithString(id=" + getId() + ", warning=" + this.warning + ")";
        }

        @Override
        public int hashCode() {
            // Folds id and text with multiplier 31, consistent with equals, which compares exactly
            // these two fields.
            return (getId().hashCode() * 31) + this.warning.hashCode();
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            // The instanceof check keeps a WithString and a WithResource unequal even when they
            // share an id.
            if (!(o instanceof WithString)) return false;
            WithString withString = (WithString) o;
            if (!Intrinsics.areEqual(getId(), withString.getId())) return false;
            if (!Intrinsics.areEqual(this.warning, withString.warning)) return false;
            return true;
        }
    }

    public static final class WithResource extends WarningItem {
        @NotNull
        private final String id;
        private final int resourceId;

        public WithResource(@NotNull String id, int resourceId) {
            super(null);
            this.id = id;
            this.resourceId = resourceId;
        }

        public WithResource(String id, int resourceId, int mask, DefaultConstructorMarker marker) {
            // Mask bit 1 replaces the id with item_warning_with_resource, while the resource id is
            // kept as passed.
            this((mask & 1) != 0 ? "item_warning_with_resource" : id, resourceId);
        }

        public final int getResourceId() {
            return this.resourceId;
        }

        @NotNull
        @Override
        public String getId() {
            return this.id;
        }

        @NotNull
        @Override
        public String toString() {
            return "WithResource(id=" + getId() + ", warning=" + this.resourceId + ")";
        }

        @Override
        public int hashCode() {
            // The int resource id is added directly as its own hash, and equals checks the same
            // two fields.
            return (getId().hashCode() * 31) + this.resourceId;
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (!(o instanceof WithResource)) return false;
            WithResource withResource = (WithResource) o;
            if (!Intrinsics.areEqual(getId(), withResource.getId())) return false;
            if (this.resourceId != withResource.resourceId) return false;
            return true;
        }
    }
}
