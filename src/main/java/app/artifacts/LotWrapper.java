/*
 * Holds a single MarketLot, which is rejected at construction if null, and exposes it through
 * getLot.
 */
package app.artifacts;

import kotlin.jvm.internal.Intrinsics;

public final class LotWrapper {

    private final MarketLot lot;

    public final MarketLot getLot() {
        return lot;
    }

    public LotWrapper(MarketLot lot) {
        super();
        Intrinsics.checkNotNullParameter(lot, "lot");
        this.lot = lot;
    }
}
