/*
 * Binds one ResourcesNavigationHeader to the expandable header row. The title shows the name with
 * the quantity in brackets, and the arrow image reflects the expanded state. The title and the
 * arrow each get a throttled click listener, and each sends its own event carrying the bound item:
 * HeaderClick for the title, ResourcesHeaderClick for the arrow.
 */
package app.resources;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ThrottledListenersKt;
import app.ui.binding.ExpandableHeaderBinding2;
import app.ui.extensions.ContextExtensionsKt;
import adapter.ItemListener;

public final class ResourcesNavigationHeaderHolder extends RecyclerView.ViewHolder {
    private final ExpandableHeaderBinding2 binding;
    private final Context context;

    public ResourcesNavigationHeaderHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        ExpandableHeaderBinding2 headerBinding = ExpandableHeaderBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(headerBinding, "bind(view)");
        this.binding = headerBinding;
        // The context is taken once from the root view and reused on every bind to resolve the
        // arrow drawables.
        this.context = this.binding.getRoot().getContext();
    }

    public final void bind(ResourcesNavigationHeader item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ExpandableHeaderBinding2 headerBinding = this.binding;
        // Example: name "Ore" with quantity 12 shows "Ore (12)".
        String title = item.getName() + " (" + item.getQuantity() + ")";
        headerBinding.textHeader.setText(title);
        TextView textHeader = headerBinding.textHeader;
        Intrinsics.checkNotNullExpressionValue(textHeader, "textHeader");
        // The listener captures the item passed to this bind, so the event carries that header
        // exactly as it was when bound, including its expanded flag.
        ThrottledListenersKt.setThrottledClickListener(textHeader, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                listener.onItemClick(new HeaderClick(item));
                return Unit.INSTANCE;
            }
        });
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A down arrow marks an expanded header and a right arrow a collapsed one; since the item
        // is immutable, the arrow changes only when a new item, such as a copy with expanded
        // flipped, is bound.
        Drawable drawable = ContextExtensionsKt.getDrawable(context,
                item.isExpanded() ? R.drawable.ic_baseline_keyboard_arrow_down_24_gray
                : R.drawable.ic_baseline_keyboard_arrow_right_24_gray);
        headerBinding.imageExpandCollapse.setImageDrawable(drawable);
        ImageView imageExpandCollapse = headerBinding.imageExpandCollapse;
        Intrinsics.checkNotNullExpressionValue(imageExpandCollapse, "imageExpandCollapse");
        ThrottledListenersKt.setThrottledClickListener(imageExpandCollapse, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                Intrinsics.checkNotNullParameter(it, "it");
                // Arrow taps send ResourcesHeaderClick while title taps send HeaderClick, so one
                // listener can handle the two actions separately.
                listener.onItemClick(new ResourcesHeaderClick(item));
                return Unit.INSTANCE;
            }
        });
    }
}
