/*
 * Fills a facility info row. It loads the image through a placeholder-aware loader, then writes
 * one multi-line text block with location, owner, balance and wage, each prefixed by a localised
 * label. The context is taken from the row view and kept only for these string lookups.
 */
package app.facility;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ImageViewExtensionsKt;
import app.ui.binding.ObjectInfoBinding;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FacilityInfoViewHolder extends RecyclerView.ViewHolder {
  private final ObjectInfoBinding binding;
  private final Context context;

  public FacilityInfoViewHolder(View view) {
    super(view);
    Intrinsics.checkNotNullParameter(view, "view");
    this.binding = ObjectInfoBinding.bind(view);
    this.context = view.getContext();
  }

  public final void bindItem(FacilityInfo facilityInfo) {
    Intrinsics.checkNotNullParameter(facilityInfo, "item");
    ObjectInfoBinding binding = this.binding;
    ImageView imageObjectInfo = binding.image;
    Intrinsics.checkNotNullExpressionValue(imageObjectInfo, "imageObject");
    ImageViewExtensionsKt.loadImageWithPlaceholder(imageObjectInfo, facilityInfo.getImageLink());
    // The wage line is "label: wage multiplier". For a workaholic every " (" becomes "\n("
    // (case-sensitive), so with wage "100" and multiplier "x2 (bonus)" the text becomes "label:
    // 100 x2" followed by a new line with "(bonus)". Otherwise it stays on one line.
    String wageString;
    
    // For workaholics the part in parentheses goes to its own line
    if(facilityInfo.getWorkaholic())
      wageString = StringsKt.replace(this.context.getString(R.string.wage)
              + ": "
              + facilityInfo.getWage()
              + " "
              + facilityInfo.getWageMultiplier(), " (","\n(",false);
    else
      wageString = this.context.getString(R.string.wage)
            + ": "
            + facilityInfo.getWage()
            + " "
            + facilityInfo.getWageMultiplier();
    
    TextView textObjectInfo = binding.textInfo;
    // The first three lines each end in a newline and the wage line is appended last without one,
    // so the text has no trailing blank line.
    String infoText = "";
    infoText = infoText + (
            this.context.getString(R.string.location)
                    + ": "
                    + facilityInfo.getLocation()
                    + "\n");
    infoText = infoText + (this.context.getString(R.string.owner)
            + ": "
            + facilityInfo.getOwner()
            + "\n");
    infoText = infoText + (this.context.getString(R.string.balance)
            + ": "
            + facilityInfo.getBalance()
            + "\n");
    infoText = infoText + (
    wageString
            );
    
    textObjectInfo.setText(infoText);
  }
}
