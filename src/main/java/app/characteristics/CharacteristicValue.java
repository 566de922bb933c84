/*
 * Holds one characteristic entry as five strings; CharacteristicsRepository stores it as JSON text
 * and reads it back into this class. The constructor throws when value or hint is null, while key,
 * label and note may be null.
 */
package app.characteristics;

import kotlin.jvm.internal.Intrinsics;

public class CharacteristicValue {
    private final String hint;
    private final String key;
    private final String label;
    private final String note;
    private final String value;

    public CharacteristicValue(String key, String value, String hint, String label, String note) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(hint, "hint");
        this.key = key;
        this.value = value;
        this.hint = hint;
        this.label = label;
        this.note = note;
    }

    public final String getNote() {
        return this.note;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getHint() {
        return this.hint;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }
}
