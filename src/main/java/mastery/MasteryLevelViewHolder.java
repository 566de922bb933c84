/*
 * Holds the mastery progress binding, created once for each view. On each bind it hands the
 * binding and the item to MasteryLevelBinder, which does all of the field filling, so changes to
 * the display belong in that binder.
 */
package mastery;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.MasteryProgressBinding;

import binders.MasteryLevelBinder;

public final class MasteryLevelViewHolder extends RecyclerView.ViewHolder {

    private final MasteryProgressBinding binding;

    public MasteryLevelViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        MasteryProgressBinding bind = MasteryProgressBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
    }

    public final void bind(MasteryLevelItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Every bind passes the whole item, so the binder must set every field again to clear
        // values left from a previously bound item.
        MasteryLevelBinder.bindMasteryLevel(this.binding, item);
    }
}
