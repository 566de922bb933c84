/*
 * Binds one HalloweenItem into the row views reached through WarningDialogBinding: a rounded image
 * loaded from the image URL, the description, the warning text and a button. The button is shown
 * only when the item has an attack URL; a click then builds an AttackAction from that URL and
 * passes it to the ItemListener given to bind.
 */
package app.halloween;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ImageViewExtensionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import adapter.ItemListener;

import app.ui.ThrottledListenersKt;

import app.ui.binding.WarningDialogBinding;

import app.ui.extensions.TextViewUtils;

public final class HalloweenViewHolder extends RecyclerView.ViewHolder {
    private final WarningDialogBinding binding;

    public HalloweenViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding is looked up once per holder and reused on every later bind as the row is
        // recycled for other items.
        WarningDialogBinding warningDialogBindingBind = WarningDialogBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(warningDialogBindingBind, "bind(view)");
        this.binding = warningDialogBindingBind;
    }

    public final void bind(final HalloweenItem item, final ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        WarningDialogBinding warningDialogBinding = this.binding;
        ImageView image = warningDialogBinding.image;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        ImageViewExtensionsKt.loadRoundedImage(image, item.getImageUrl());
        warningDialogBinding.description.setText(item.getDescription());
        TextView textWarning = warningDialogBinding.warning;
        Intrinsics.checkNotNullExpressionValue(textWarning, "textWarning");
        // A null warning is passed to setTextOrHide as it is.
        TextViewUtils.setTextOrHide(textWarning, item.getWarning());
        // Both branches set the button's visibility because a recycled holder may still show the
        // button from an earlier item.
        if (item.getAttackUrl() != null) {
            View textButton = warningDialogBinding.textButton;
            Intrinsics.checkNotNullExpressionValue(textButton, "textButton");
            // 0 is View.VISIBLE.
            textButton.setVisibility(0);
            TextView textButton2 = warningDialogBinding.textButton;
            Intrinsics.checkNotNullExpressionValue(textButton2, "textButton");
            ThrottledListenersKt.setThrottledClickListener(textButton2, new Function1<View, Unit>() {
                @Override
                public Unit invoke(View view) {
                    onClick(view);
                    return Unit.INSTANCE;
                }

                public final void onClick(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    // The URL is read from the captured item at click time; the item is immutable,
                    // so it is the same non-null value tested above, which AttackAction's
                    // constructor requires.
                    listener.onItemClick(new AttackAction(item.getAttackUrl()));
                }
            });
            return;
        }
        View textButton3 = warningDialogBinding.textButton;
        Intrinsics.checkNotNullExpressionValue(textButton3, "textButton");
        // 8 is View.GONE, so the hidden button takes no layout space.
        textButton3.setVisibility(8);
    }
}
