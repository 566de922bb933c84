/*
 * Immutable event carrying the clicked TransferLog; ItemClickListener builds one per click and
 * hands it to ItemListener.onItemClick.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClick {
    private final TransferLog log;

    public ItemClick(TransferLog transferLog) {
        Intrinsics.checkNotNullParameter(transferLog, "transferLog");
        log = transferLog;
    }

    public final TransferLog getLog() {
        return log;
    }
}
