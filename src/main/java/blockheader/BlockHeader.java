/*
 * Immutable list item for a section header that pairs a string resource with an id. Equality and
 * hash use both values, and the id falls back to the resource number as text.
 */
package blockheader;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class BlockHeader implements ListItem {
    private final String headerId;
    private final int stringResource;

    // Default-argument constructor: without an id, the string resource value is used.
    public BlockHeader(int stringResource, String id, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask marks id as omitted: resource 17 with that bit set gets id "17", while a
        // mask of 0 keeps the given id.
        this(stringResource, (mask & 2) != 0 ? String.valueOf(stringResource) : id);
    }

    public final int getStringResource() {
        return this.stringResource;
    }

    @Override
    public String getId() {
        return this.headerId;
    }

    public BlockHeader(int stringResource, String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        this.stringResource = stringResource;
        this.headerId = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BlockHeader)) {
            return false;
        }
        BlockHeader blockHeader = (BlockHeader) obj;
        return this.stringResource == blockHeader.stringResource && Intrinsics.areEqual(getId(), blockHeader.getId());
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the resource plus the id's hash, consistent with equals comparing
        // both fields; int overflow simply wraps.
        return (this.stringResource * 31) + getId().hashCode();
    }

    @Override
    public String toString() {
        return "BlockHeader(stringResource=" + this.stringResource + ", id=" + getId() + ')';
    }
}
