/*
 * Fills one expandable header row from a DrateVelHeader. The title shows the name and the
 * quantity, and the arrow icon points down when the header is expanded and right when it is
 * collapsed. Two throttled click handlers each send the listener an event wrapping the bound
 * header: tapping the text sends HeaderClick and tapping the arrow sends ExpandClick. The view
 * binding and its Context are obtained once in the constructor and reused on every bind.
 */
package artifact;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ThrottledListenersKt;
import app.ui.binding.ExpandableHeaderBinding2;
import app.ui.extensions.ContextExtensionsKt;
import app.ui.extensions.TextViewUtils;

import adapter.ItemListener;

import kotlin.Unit;

public final class DrateVelViewHolder extends RecyclerView.ViewHolder {

    private final ExpandableHeaderBinding2 binding;
    private final Context context;

    public DrateVelViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        ExpandableHeaderBinding2 bind = ExpandableHeaderBinding2.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
        // The Context is taken from the binding root here, so bind can load arrow drawables
        // without looking it up again.
        this.context = this.binding.getRoot().getContext();
    }

    public final void bind(DrateVelHeader item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ExpandableHeaderBinding2 expandableHeaderBinding2 = this.binding;
        // Example: name "Rings" and quantity 3 produce "Rings (3)".
        String title = item.getName() + " (" + item.getQuantity() + ")";
        TextView textHeader = expandableHeaderBinding2.textHeader;
        Intrinsics.checkNotNullExpressionValue(textHeader, "textHeader");
        TextViewUtils.applyDefaults(textHeader);
        expandableHeaderBinding2.textHeader.setText(title);
        TextView textHeader2 = expandableHeaderBinding2.textHeader;
        Intrinsics.checkNotNullExpressionValue(textHeader2, "textHeader");
        // The handler captures the item passed to this bind call, so a recycled holder reports the
        // header it was most recently bound to.
        ThrottledListenersKt.setThrottledClickListener(textHeader2, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                listener.onItemClick(new HeaderClick(item));
                return Unit.INSTANCE;
            }
        });
        Context context = this.context;
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The icon reflects the current state: a down arrow for expanded and a right arrow for
        // collapsed.
        Drawable drawable = item.isExpanded() ? ContextExtensionsKt.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_down_24_gray) : ContextExtensionsKt.getDrawable(context, R.drawable.ic_baseline_keyboard_arrow_right_24_gray);
        expandableHeaderBinding2.imageExpandCollapse.setImageDrawable(drawable);
        ImageView imageExpandCollapse = expandableHeaderBinding2.imageExpandCollapse;
        Intrinsics.checkNotNullExpressionValue(imageExpandCollapse, "imageExpandCollapse");
        // The arrow sends a different event type from the title text, so the listener can tell an
        // expand toggle from a header selection.
        ThrottledListenersKt.setThrottledClickListener(imageExpandCollapse, new Function1<View, Unit>() {
            @Override
            public Unit invoke(View view) {
                View it = view;
                Intrinsics.checkNotNullParameter(it, "it");
                listener.onItemClick(new ExpandClick(item));
                return Unit.INSTANCE;
            }
        });
    }
}
