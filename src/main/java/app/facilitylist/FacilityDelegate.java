/*
 * Singleton adapter delegate for the facility list. It claims FacilityItem entries, inflates
 * item_facility into a FacilityViewHolder, and on each bind fills the row's texts and then
 * attaches click handling that reports to the given listener.
 */
package app.facilitylist;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import com.nordenor.as.heroeswm.R;

import hunt.item.FacilityItem;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityDelegate extends ItemDelegate<ListItem> {
  public static final FacilityDelegate INSTANCE = new FacilityDelegate();

  private FacilityDelegate() {
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new FacilityViewHolder(inflate(parent, getLayoutRes()));
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_facility;
  }

  @Override
  public boolean matches(ListItem item) {
    return item instanceof FacilityItem;
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
    Intrinsics.checkNotNullParameter(holder, "holder");

    // A mismatched holder or item throws. Both calls run on every bind, so a recycled holder gets
    // its texts and its click target from the current item.
    if (holder instanceof FacilityViewHolder && item instanceof FacilityItem) {
      FacilityViewHolder facilityHolder = (FacilityViewHolder) holder;
      FacilityItem facilityItem = (FacilityItem) item;
      facilityHolder.bindItem(facilityItem);
      facilityHolder.bindClick(facilityItem, listener);
    } else {
      throw new IllegalArgumentException();
    }
  }
}
