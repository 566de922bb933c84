package dratevel;

import jd.l_2;

/**
 * Event sent to the item listener when an artifact row is tapped. It wraps the chosen item.
 */
public final class ArtifactSelected {
    private final DrateVelItem artifact;

    public ArtifactSelected(DrateVelItem drateVelItem) {
        l_2.e(drateVelItem, "item");
        this.artifact = drateVelItem;
    }

    public final DrateVelItem getArtifact() {
        return this.artifact;
    }
}
