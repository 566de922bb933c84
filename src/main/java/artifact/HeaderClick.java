/*
 * Click event carrying the non-null header whose title text was tapped, as sent by
 * DrateVelViewHolder.
 */
package artifact;

import kotlin.jvm.internal.Intrinsics;

public final class HeaderClick {

    private final DrateVelHeader header;

    public HeaderClick(DrateVelHeader header) {
        Intrinsics.checkNotNullParameter(header, "header");
        this.header = header;
    }

    public final DrateVelHeader getHeader() {
        return this.header;
    }
}
