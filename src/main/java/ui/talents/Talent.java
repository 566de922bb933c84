/*
 * Value type for one talent: an image URL, a hint text and an info URL, all rejected if null at
 * construction. Equality, hashing and toString cover all three, so two Talents lists holding equal
 * talents in the same order compare equal.
 */
package ui.talents;

import kotlin.jvm.internal.Intrinsics;

public final class Talent {
    private final String imageUrl;
    private final String hint;
    private final String talentInfoUrl;

    public Talent(String imageUrl, String hint, String talentInfoUrl) {
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        Intrinsics.checkNotNullParameter(hint, "hint");
        Intrinsics.checkNotNullParameter(talentInfoUrl, "talentInfoUrl");
        this.imageUrl = imageUrl;
        this.hint = hint;
        this.talentInfoUrl = talentInfoUrl;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    /**
     * Compares all three strings, including talentInfoUrl, which has no getter.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Talent)) {
            return false;
        }
        Talent talent = (Talent) other;
        if (!Intrinsics.areEqual(this.imageUrl, talent.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hint, talent.hint)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.talentInfoUrl, talent.talentInfoUrl)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Uses the usual 31-multiplier fold. For example, with field hashes 1, 2 and 3 this gives
        // (1*31+2)*31+3 = 1026. Because equality uses the same three fields, equal talents always
        // hash the same.
        return (((this.imageUrl.hashCode() * 31) + this.hint.hashCode()) * 31) + this.talentInfoUrl.hashCode();
    }

    public String toString() {
        return "Talent(imageUrl=" + this.imageUrl + ", hint=" + this.hint + ", talentInfoUrl=" + this.talentInfoUrl + ")";
    }
}
