/*
 * Shows a Talents item as a row of 42dp square images, one per talent. Each image loads the
 * talent's image URL with a placeholder and, on a throttled click, shows the talent's hint through
 * TalentInfoClickListener. The view binding is created once per holder and reused each time a new
 * item is bound. An empty talent list hides the whole root view instead of drawing an empty row.
 */
package ui.talents;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ImageViewExtensionsKt;

import app.ui.ThrottledListenersKt;
import app.ui.binding.TalentsBinding;
import app.ui.extensions.DpConverter;
import app.ui.extensions.ViewUtils;

import com.google.android.flexbox.FlexboxLayout;

import kotlin.jvm.internal.Intrinsics;

public final class TalentsViewHolder extends RecyclerView.ViewHolder {
    private final TalentsBinding binding;

    public TalentsViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // Resolves the child views once when the holder is created, so each later bind reuses
        // talentsLayout without looking it up again.
        TalentsBinding viewBinding = TalentsBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        this.binding = viewBinding;
    }

    public final void bindTalents(Talents item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TalentsBinding talentsBinding = this.binding;
        if (!item.getValues().isEmpty()) {
            LinearLayout root = talentsBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // The root is made visible again here because an earlier bind of this recycled holder
            // may have hidden it for an empty list.
            ViewUtils.setVisible(root, true);
            // Holders are recycled, so icons from the previously bound item have to be removed
            // first. Without this, each bind would add its images next to the old ones.
            talentsBinding.talentsLayout.removeAllViews();
            for (Talent value : item.getValues()) {
                Talent talent = value;
                ImageView image = new ImageView(talentsBinding.talentsLayout.getContext());
                // dpToPx converts the 42dp size to pixels, so the tiles keep the same physical
                // size at any screen density.
                int width = DpConverter.dpToPx(42);
                int height = DpConverter.dpToPx(42);
                // The WRAP_CONTENT values (-2) passed to the constructor are overwritten at once
                // by the fixed pixel sizes on the next two lines.
                ViewGroup.MarginLayoutParams params = new FlexboxLayout.LayoutParams(-2, -2);
                params.height = height;
                params.width = width;
                talentsBinding.talentsLayout.addView(image, params);
                ImageViewExtensionsKt.loadImageWithPlaceholder(image, talent.getImageUrl());
                // Each image gets its own listener holding its own talent, so a click shows that
                // talent's hint rather than the last one added by the loop.
                ThrottledListenersKt.setThrottledClickListener(image, new TalentInfoClickListener(talent));
            }
            return;
        }
        // For an empty list, the images from the previous bind are left in place but hidden along
        // with the root; the next non-empty bind clears them.
        LinearLayout root2 = talentsBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root2, "root");
        ViewUtils.setVisible(root2, false);
    }
}
