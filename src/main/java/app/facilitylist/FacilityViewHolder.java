/*
 * Row holder for the facility list. bindItem writes the name and wage and shows a marker only when
 * enrollment is open. bindClick shows the row layout and attaches a throttled click handler that
 * sends a FacilityOpenEvent to the listener. FacilityDelegate calls both methods, in that order,
 * on every bind.
 */
package app.facilitylist;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemListener;
import app.ui.ThrottledListenersKt;
import app.ui.binding.FacilityItemBinding;
import app.ui.extensions.ViewUtils;

import hunt.item.FacilityItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FacilityViewHolder extends RecyclerView.ViewHolder {
  private final FacilityItemBinding binding;

  public FacilityViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    this.binding = FacilityItemBinding.bind(view);
  }

  public final void bindItem(FacilityItem facilityItem) {
    Intrinsics.checkNotNullParameter(facilityItem, "facilityItem");
    FacilityItemBinding binding = this.binding;
    binding.nameText.setText(facilityItem.getName());
    binding.wageText.setText(facilityItem.getWage());
    // Rows that cannot take enrollment get an empty string, so a recycled row never keeps the
    // marker from an earlier item.
    binding.enrollabilityText.setText(facilityItem.isEnrollmentAvailable() ? "\u00bb\u00bb\u00bb" : "");
  }

  public final void bindClick(FacilityItem facilityItem, ItemListener listener) {
    Intrinsics.checkNotNullParameter(facilityItem, "facilityItem");
    FacilityItemBinding binding = this.binding;
    LinearLayout layoutItemFacility = binding.itemLayout;
    Intrinsics.checkNotNullExpressionValue(layoutItemFacility, "layoutItemFacility");
    ViewUtils.show(layoutItemFacility);
    // The throttled listener is a Kotlin Function1; invoke forwards to onClick and returns Unit as
    // that function type requires.
    ThrottledListenersKt.setThrottledClickListener(binding.itemLayout, new Function1<View, Unit>() {
      public void onClick(View it) {
        Intrinsics.checkNotNullParameter(it, "it");

        // With a null listener clicks are silently ignored; otherwise the item's id is sent as the
        // facility to open.
        if (listener != null) {
          listener.onItemClick(new FacilityOpenEvent(facilityItem.getId()));
        }
      }

      @Override
      public Unit invoke(View view) {
        onClick(view);
        return Unit.INSTANCE;
      }
    });
  }
}
