/* Replacement for datatransport's MetadataBackendRegistry (package-private in the served transport-runtime): a context and its ItemSource. */
package app.provider;

import android.content.Context;

public final class ProducedItem {
    final Context context;
    final ItemSource source;

    ProducedItem(Context context, ItemSource source) {
        this.context = context;
        this.source = source;
    }
}
