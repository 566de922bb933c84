/*
 * Binds a RelativeLayout root to a required CheckBox, LinearLayout and RadioGroup, all found by
 * ID, giving typed access to these controls. bind builds the binding only when all three are
 * found, in the order shown. Otherwise it throws a NullPointerException naming the first missing
 * ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class SortDurabilityBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final CheckBox fullDurabilityCheckBox;
    public final LinearLayout layoutSortDurability;
    public final RadioGroup radioGroupSortType;

    private SortDurabilityBinding(
            RelativeLayout rootView,
            CheckBox fullDurabilityCheckBox,
            LinearLayout layoutSortDurability,
            RadioGroup radioGroupSortType
    ) {
        this.rootView = rootView;
        this.fullDurabilityCheckBox = fullDurabilityCheckBox;
        this.layoutSortDurability = layoutSortDurability;
        this.radioGroupSortType = radioGroupSortType;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SortDurabilityBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup. If check_box_full_durability is present but
        // layout_sort_durability is not, the radio group lookup is skipped and the message names
        // layout_sort_durability.
        int id = R.id.check_box_full_durability;
        CheckBox fullDurabilityCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
        if (fullDurabilityCheckBox != null) {
            id = R.id.layout_sort_durability;
            LinearLayout layoutSortDurability = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (layoutSortDurability != null) {
                id = R.id.radio_group_sort_type;
                RadioGroup radioGroupSortType = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                if (radioGroupSortType != null) {
                    // The root is cast to RelativeLayout without a check. A root of any other type
                    // throws ClassCastException here, after all three lookups have succeeded.
                    return new SortDurabilityBinding((RelativeLayout) rootView,
                            fullDurabilityCheckBox, layoutSortDurability, radioGroupSortType);
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
