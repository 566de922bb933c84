/*
 * Singleton adapter delegate for FacilityInfo rows. matches claims only FacilityInfo items,
 * createViewHolder inflates item_facility_info into a FacilityInfoViewHolder, and bindViewHolder
 * hands the item to that holder.
 */
package app.facility;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

public final class FacilityInfoDelegate extends ItemDelegate<ListItem> {
  /**
   * The only instance; the private constructor prevents others.
   */
  public static final FacilityInfoDelegate INSTANCE = new FacilityInfoDelegate();

  private FacilityInfoDelegate() {
  }

  @Override
  public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    return new FacilityInfoViewHolder(inflate(parent, getLayoutRes()));
  }

  @Override
  public int getLayoutRes() {
    return R.layout.item_facility_info;
  }

  @Override
  public boolean matches(ListItem item) {
    return item instanceof FacilityInfo;
  }

  @Override
  public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
    Intrinsics.checkNotNullParameter(holder, "holder");

    // Holder and item must both be the facility-info types, and any other pairing throws
    // IllegalArgumentException. The listener is never used, so these rows have no click action.
    if (holder instanceof FacilityInfoViewHolder && item instanceof FacilityInfo) {
      ((FacilityInfoViewHolder) holder).bindItem((FacilityInfo) item);
    } else {
      throw new IllegalArgumentException();
    }
  }
}
