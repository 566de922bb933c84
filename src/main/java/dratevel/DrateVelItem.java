package dratevel;

import jd.g_2;
import jd.l_2;

import adapter.ListItem;

/**
 * List row for one artifact. hashCode treats quantity as the only nullable field.
 */
public final class DrateVelItem implements ListItem {
    private final String name;
    private final String quantity;
    private final String categoryValue;
    private final String artifactValue;
    private final String artifactId;

    public DrateVelItem(String name, String quantity, String categoryValue, String artifactValue, String artifactId) {
        l_2.e(name, "name");
        l_2.e(categoryValue, "categoryValue");
        l_2.e(artifactValue, "artifactValue");
        l_2.e(artifactId, "id");
        this.name = name;
        this.quantity = quantity;
        this.categoryValue = categoryValue;
        this.artifactValue = artifactValue;
        this.artifactId = artifactId;
    }

    // Default-argument constructor: when bit 0x10 is set, the id falls back to the name.
    public DrateVelItem(String name, String quantity, String categoryValue, String artifactValue, String id, int mask, g_2 marker) {
        // Only bit 16 of mask is read. With it set, the id equals the name, so two items with the
        // same name then share an id.
        this(name, quantity, categoryValue, artifactValue, (mask & 16) != 0 ? name : id);
    }

    public final String getArtifactValue() {
        return this.artifactValue;
    }

    public final String getCategoryValue() {
        return this.categoryValue;
    }

    public final String getName() {
        return this.name;
    }

    public final String getQuantity() {
        return this.quantity;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrateVelItem)) {
            return false;
        }
        DrateVelItem o2 = (DrateVelItem) o;
        // Checks the same fields as hashCode, with the id read through getId().
        return !l_2.a(this.name, o2.name) ? false : !l_2.a(this.quantity, o2.quantity) ? false : !l_2.a(this.categoryValue, o2.categoryValue) ? false : !l_2.a(this.artifactValue, o2.artifactValue) ? false : l_2.a(getId(), o2.getId());
    }

    @Override
    public String getId() {
        return this.artifactId;
    }

    @Override
    public int hashCode() {
        int result = this.name.hashCode();
        // A null quantity contributes 0, so hashCode is never called on null.
        String str = this.quantity;
        return (((((((result * 31) + (str != null ? str.hashCode() : 0)) * 31) + this.categoryValue.hashCode()) * 31) + this.artifactValue.hashCode()) * 31) + getId().hashCode();
    }

    @Override
    public String toString() {
        return "DrateVelItem(name=" + this.name + ", quantity=" + ((Object) this.quantity) + ", categoryValue=" + this.categoryValue + ", artifactValue=" + this.artifactValue + ", id=" + getId() + ')';
    }
}
