/*
 * Immutable holder for one string, used to carry the username text.
 */
package app.character3;

import androidx.annotation.NonNull;

public final class TextValue {
    private final String value;

    public TextValue(@NonNull final String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
