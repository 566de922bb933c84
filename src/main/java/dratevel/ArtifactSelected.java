/*
 * Click event carrying the DrateVelItem that was tapped; DrateVelHolder builds one and hands it to
 * the list's ItemListener.
 */
package dratevel;

import kotlin.jvm.internal.Intrinsics;

public final class ArtifactSelected {
    private final DrateVelItem artifact;

    public ArtifactSelected(DrateVelItem drateVelItem) {
        Intrinsics.checkNotNullParameter(drateVelItem, "item");
        this.artifact = drateVelItem;
    }

    public final DrateVelItem getArtifact() {
        return this.artifact;
    }
}
