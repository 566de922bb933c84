/*
 * Sizes and paints one rounded decoration row: bind converts the item's dp height to pixels for
 * the root view and sets a white background rounded at either the top or the bottom.
 */
package app.decoration;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.WrappedViewBinding;
import app.ui.extensions.ContextExtensionsKt;
import app.ui.extensions.DpConverter;
import app.ui.extensions.ViewUtils;

public final class RoundedDecorationViewHolder extends RecyclerView.ViewHolder {
    private final WrappedViewBinding binding;

    public RoundedDecorationViewHolder(View view) {
        super(view);
        // The binding wraps the view passed to the constructor, so bind works on the same root
        // view this holder holds.
        WrappedViewBinding viewBinding = WrappedViewBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        this.binding = viewBinding;
    }

    private final Context getContext() {
        return binding.getRoot().getContext();
    }

    public final void bind(RoundedDecoration decoration) {
        Intrinsics.checkNotNullParameter(decoration, "decoration");
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        ViewUtils.setHeight(root, DpConverter.dpToPx(decoration.getHeightDp()));
        // A top of true selects the rounded-top drawable and false the rounded-bottom one; in both
        // cases the context is the root view's.
        binding.getRoot().setBackground(ContextExtensionsKt.getDrawable(decoration.isTop() ? getContext() : getContext(), decoration.isTop() ? R.drawable.shape_rounded_top_white : R.drawable.shape_rounded_bottom_white));
    }
}
