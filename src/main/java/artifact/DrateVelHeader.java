/*
 * Immutable value for one header row: display name, quantity, category value, the artifacts under
 * it, an expanded flag and an id. Because every field is final, changes go through copy or
 * copyDefault, which build a new instance. equals and hashCode cover all six fields, so two
 * headers that differ only in expanded state are not equal.
 */
package artifact;

import java.util.List;

import dratevel.DrateVelItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ListItem;

public final class DrateVelHeader implements ListItem {

    private final String name;
    private final int quantity;
    private final String categoryValue;
    /**
     * The list reference is stored exactly as passed, and equality compares lists with their own
     * equals, so two headers holding lists with the same content are equal.
     */
    private final List<DrateVelItem> artifacts;
    private final boolean expanded;
    private final String id;

    public DrateVelHeader(String name, int quantity, String categoryValue, List<DrateVelItem> artifacts,
                                    boolean expanded, String id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryValue, "categoryValue");
        Intrinsics.checkNotNullParameter(artifacts, "artifacts");
        Intrinsics.checkNotNullParameter(id, "id");
        this.name = name;
        this.quantity = quantity;
        this.categoryValue = categoryValue;
        this.artifacts = artifacts;
        this.expanded = expanded;
        this.id = id;
    }

    /**
     * Default-argument constructor: mask bit 16 means expanded was omitted and becomes false, and
     * bit 32 means id was omitted and becomes name. Example: mask 48 with name "Rings" gives
     * expanded false and id "Rings".
     */
    public /* synthetic */ DrateVelHeader(String name, int quantity, String categoryValue, List artifacts, boolean expanded, String id, int mask, DefaultConstructorMarker marker) {
        this(name, quantity, categoryValue, artifacts, (mask & 16) != 0 ? false : expanded, (mask & 32) != 0 ? name : id);
    }

    /**
     * Each mask bit marks an argument that was left out and is taken from header: 1 name, 2
     * quantity, 4 categoryValue, 8 artifacts, 16 expanded, 32 id. Example: mask 47 (all bits but
     * 16) keeps every field and takes only the passed expanded value.
     */
    public static /* synthetic */ DrateVelHeader copyDefault(DrateVelHeader header, String name, int quantity, String categoryValue, List artifacts, boolean expanded, String id, int mask, Object obj) {
        return header.copy((mask & 1) != 0 ? header.name : name,
                (mask & 2) != 0 ? header.quantity : quantity,
                (mask & 4) != 0 ? header.categoryValue : categoryValue,
                (mask & 8) != 0 ? header.artifacts : artifacts,
                (mask & 16) != 0 ? header.expanded : expanded,
                (mask & 32) != 0 ? header.getId() : id);
    }

    public final DrateVelHeader copy(String name, int quantity, String categoryValue, List<DrateVelItem> artifacts, boolean expanded, String id) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(categoryValue, "categoryValue");
        Intrinsics.checkNotNullParameter(artifacts, "artifacts");
        Intrinsics.checkNotNullParameter(id, "id");
        return new DrateVelHeader(name, quantity, categoryValue, artifacts, expanded, id);
    }

    public final List<DrateVelItem> getArtifacts() {
        return this.artifacts;
    }

    public final String getCategoryValue() {
        return this.categoryValue;
    }

    public final boolean isExpanded() {
        return this.expanded;
    }

    /**
     * An identical reference short-circuits to true. Otherwise fields are compared in declaration
     * order, and the first difference returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof DrateVelHeader)) {
                return false;
            }
            DrateVelHeader other = (DrateVelHeader) obj;
            if (!Intrinsics.areEqual(this.name, other.name)) {
                return false;
            }
            if (this.quantity != other.quantity) {
                return false;
            }
            if (!Intrinsics.areEqual(this.categoryValue, other.categoryValue)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.artifacts, other.artifacts)) {
                return false;
            }
            if (this.expanded != other.expanded) {
                return false;
            }
            if (!Intrinsics.areEqual(getId(), other.getId())) {
                return false;
            }
        }
        return true;
    }

    public final String getName() {
        return this.name;
    }

    public final int getQuantity() {
        return this.quantity;
    }

    /**
     * Satisfies ListItem; it falls back to the name when the defaulting constructor is called with
     * bit 32 set.
     */
    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // Folds name, quantity, categoryValue and artifacts with the usual multiply-by-31 scheme;
        // the trailing * 31 leaves room for the expanded term added below.
        int hashCode = (((((((result * 31) + this.quantity) * 31) + this.categoryValue.hashCode()) * 31) + this.artifacts.hashCode()) * 31);
        // A true expanded flag contributes 1 and false contributes 0 before the id hash is folded
        // in.
        result = this.expanded ? 1 : 0;
        int expandedHash = result;
        if (result != 0) {
            expandedHash = 1;
        }
        return ((hashCode + expandedHash) * 31) + getId().hashCode();
    }

    @Override
    public String toString() {
        return "DrateVelHeader(name=" + this.name + ", quantity=" + this.quantity + ", categoryValue=" + this.categoryValue + ", artifacts=" + this.artifacts + ", expanded=" + this.expanded + ", id=" + getId() + ")";
    }
}
