/*
 * Immutable holder for a single long identifier; equality is plain object identity because equals
 * is not overridden.
 */
package adapters;

public final class RecordId {
    private final long id;

    public RecordId(long id) {
        this.id = id;
    }

    public final long getId() {
        return this.id;
    }
}
