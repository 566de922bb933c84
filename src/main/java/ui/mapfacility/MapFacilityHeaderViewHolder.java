package ui.mapfacility;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jd.l_2;

/**
 * Holds the header view. It keeps no fields and binds nothing.
 */
public final class MapFacilityHeaderViewHolder extends RecyclerView.ViewHolder {
    public MapFacilityHeaderViewHolder(View view) {
        super(view);
        l_2.e(view, "view");
    }
}
