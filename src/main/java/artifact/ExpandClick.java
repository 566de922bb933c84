/*
 * Click event carrying the non-null header whose arrow icon was tapped; DrateVelViewHolder sends
 * it to the item listener.
 */
package artifact;

import kotlin.jvm.internal.Intrinsics;

public final class ExpandClick {

    private final DrateVelHeader artifactHeader;

    public ExpandClick(DrateVelHeader artifactHeader) {
        Intrinsics.checkNotNullParameter(artifactHeader, "artifactHeader");
        this.artifactHeader = artifactHeader;
    }

    public final DrateVelHeader getArtifactHeader() {
        return this.artifactHeader;
    }
}
