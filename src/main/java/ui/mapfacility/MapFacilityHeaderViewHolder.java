/*
 * Wraps the inflated header view; it keeps no child references and has nothing to bind.
 */
package ui.mapfacility;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class MapFacilityHeaderViewHolder extends RecyclerView.ViewHolder {
    public MapFacilityHeaderViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
