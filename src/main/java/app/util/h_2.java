/*
 * Three strictness levels, each with a lowercase description string; isIgnore and isWarning test
 * for IGNORE and WARN.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum h_2 {
    IGNORE("ignore"),
    WARN("warn"),
    STRICT("strict");

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private final String description;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    private h_2(String description) {
        this.description = description;
    }

    public final String getDescription() {
        return this.description;
    }

    public final boolean isIgnore() {
        // Reference comparison is enough because each enum constant exists exactly once.
        return h_2.IGNORE == this;
    }

    public final boolean isWarning() {
        return h_2.WARN == this;
    }
}
