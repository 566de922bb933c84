/*
 * Immutable holder for one long value, read back through getValue.
 */
package app.mercenaries.guild;

public final class PlayerId {
    private final long value;

    public PlayerId(long value) {
        this.value = value;
    }

    public final long getValue() {
        return this.value;
    }
}
