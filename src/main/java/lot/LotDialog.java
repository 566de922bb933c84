/*
 * Builds and shows a dialog for buying a market lot. The view binding and two text colors are
 * created lazily from the stored context on first use and then reused, so every show call puts the
 * same inflated views into a new Dialog. show fills those views from a MarketLot, resets the
 * quantity to 1, wires the minus and plus buttons to the quantity field, and attaches throttled
 * cancel and confirm listeners; the confirm listener passes the entered text to the caller's
 * callback.
 */
package lot;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import app.artifacts.MarketLot;
import app.ui.binding.DialogBuyLotBinding;
import app.dialogs.CommonExtensionsKt;
import app.dialogs.ImageViewExtensionsKt;
import app.ui.extensions.ContextExtensionsKt;
import app.ui.extensions.DialogUtilsKt;
import app.ui.extensions.TextViewUtils;
import app.ui.extensions.ViewUtils;
import app.ui.ThrottledListenersKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class LotDialog {
    private final Context context;
    /**
     * One binding for the whole LotDialog, built on the first getBinding call; later shows reuse
     * these views rather than inflating new ones.
     */
    private final Lazy binding;
    /**
     * Red and dark brown are resolved from resources once; they are the two colors passed for
     * styling the durability texts.
     */
    private final Lazy redColor;
    private final Lazy brownColor;

    public LotDialog(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        final class BindingProducer extends Lambda<DialogBuyLotBinding> implements kotlin.jvm.functions.Function0<DialogBuyLotBinding> {
            BindingProducer() {
                super(0);
            }

            @Override
            public final DialogBuyLotBinding invoke() {
                // The binding is inflated without a parent, so its root can later be set as dialog
                // content.
                return DialogBuyLotBinding.inflate(LayoutInflater.from(LotDialog.access$getContext$p(LotDialog.this)));
            }
        }
        binding = LazyKt.lazy(new BindingProducer());
        final class RedColorProducer extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
            RedColorProducer() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return ContextExtensionsKt.getColor(LotDialog.access$getContext$p(LotDialog.this), R.color.red);
            }
        }
        redColor = LazyKt.lazy(new RedColorProducer());
        final class BrownColorProducer extends Lambda<Integer> implements kotlin.jvm.functions.Function0<Integer> {
            BrownColorProducer() {
                super(0);
            }

            @Override
            public final Integer invoke() {
                return ContextExtensionsKt.getColor(LotDialog.access$getContext$p(LotDialog.this), R.color.brown_dark);
            }
        }
        brownColor = LazyKt.lazy(new BrownColorProducer());
    }

    // Accessor used by the lazy initializers.
    public static final Context access$getContext$p(LotDialog lotDialog) {
        // Exposes the private context to the local producer classes, which read it only when a
        // lazy value is first requested.
        return lotDialog.context;
    }

    private final DialogBuyLotBinding getBinding() {
        return (DialogBuyLotBinding) binding.getValue();
    }

    private final int getBrownColor() {
        // The lazy values are boxed Integers and are unwrapped to plain ints here.
        return ((Number) brownColor.getValue()).intValue();
    }

    private final int getRedColor() {
        return ((Number) redColor.getValue()).intValue();
    }

    public final void show(MarketLot item, kotlin.jvm.functions.Function1<? super String, Unit> onConfirmation) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(onConfirmation, "onConfirmation");
        Dialog dialog = new Dialog(context);
        // The reused root can still belong to a previous Dialog, and Android rejects adding a view
        // that already has a parent, so this detach must happen before setContentView.
        DialogUtilsKt.detachFromParent(getBinding().getRoot());
        dialog.setContentView(getBinding().getRoot());
        Window window = dialog.getWindow();
        // getWindow is nullable; without a window, the rounded white background is skipped.
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.background_rounded_white);
        }
        DialogBuyLotBinding binding = getBinding();
        ImageView imageArtifact = binding.imageArtifact;
        Intrinsics.checkNotNullExpressionValue(imageArtifact, "imageArtifact");
        ImageViewExtensionsKt.loadImageWithPlaceholder(imageArtifact, item.getMainImageUrl());
        LinearLayout layoutDurability = binding.layoutDurability;
        Intrinsics.checkNotNullExpressionValue(layoutDurability, "layoutDurability");
        // The durability row is visible only when the lot has durability, and its texts are
        // written only in that case, so for a lot without durability the hidden texts keep the
        // values from an earlier show.
        ViewUtils.setVisible(layoutDurability, item.getDurability() != null);
        if (item.getDurability() != null) {
            binding.textDurabilityCurrent.setText(item.getDurability().getCurrent());
            TextView textDurabilityCurrent = binding.textDurabilityCurrent;
            Intrinsics.checkNotNullExpressionValue(textDurabilityCurrent, "textDurabilityCurrent");
            // The current and maximum values are styled separately, using the flags from
            // isCurrentRed and isMaxRed.
            CommonExtensionsKt.applyTextStyle(textDurabilityCurrent, getRedColor(), getBrownColor(), item.getDurability().isCurrentRed());
            binding.textDurabilityMax.setText(item.getDurability().getMax());
            TextView textDurabilityMax = binding.textDurabilityMax;
            Intrinsics.checkNotNullExpressionValue(textDurabilityMax, "textDurabilityMax");
            CommonExtensionsKt.applyTextStyle(textDurabilityMax, getRedColor(), getBrownColor(), item.getDurability().isMaxRed());
        }
        // The quantity is appended only when it is above one: a lot of 5 shows "Name (5)", while a
        // lot of 1 shows just "Name".
        String quantityText = item.getQuantity() > 1 ? item.getArtifactName() + " (" + item.getQuantity() + ')' : item.getArtifactName();
        TextView textNameQuantity = binding.textNameQuantity;
        Intrinsics.checkNotNullExpressionValue(textNameQuantity, "textNameQuantity");
        TextViewUtils.applyDefaults(textNameQuantity);
        binding.textNameQuantity.setText(quantityText);
        binding.textPrice.setText(item.getPrice());
        // Each show resets the shared field to 1, so a quantity typed during an earlier opening
        // does not carry over.
        binding.editTextLotQuantity.setText("1");
        ImageView imageMinus = binding.imageMinus;
        Intrinsics.checkNotNullExpressionValue(imageMinus, "imageMinus");
        EditText editTextLotQuantity = binding.editTextLotQuantity;
        Intrinsics.checkNotNullExpressionValue(editTextLotQuantity, "editTextLotQuantity");
        // The minus and plus buttons both act on the same field that ConfirmClickListener reads
        // later.
        CommonExtensionsKt.attachDecrementButton(imageMinus, editTextLotQuantity);
        ImageView imagePlus = binding.imagePlus;
        Intrinsics.checkNotNullExpressionValue(imagePlus, "imagePlus");
        EditText editTextLotQuantity2 = binding.editTextLotQuantity;
        Intrinsics.checkNotNullExpressionValue(editTextLotQuantity2, "editTextLotQuantity");
        CommonExtensionsKt.attachIncrementButton(imagePlus, editTextLotQuantity2);
        TextView textButtonCancel = binding.textButtonCancel;
        Intrinsics.checkNotNullExpressionValue(textButtonCancel, "textButtonCancel");
        // Each show creates new listeners tied to this call's dialog and callback, not to those of
        // an earlier opening.
        ThrottledListenersKt.setThrottledClickListener(textButtonCancel, new CancelClickListener(dialog));
        TextView textButtonBuyLot = binding.textButtonBuyLot;
        Intrinsics.checkNotNullExpressionValue(textButtonBuyLot, "textButtonBuyLot");
        // When clicked, confirm reads the quantity from this same binding; an empty field shows a
        // toast and the dialog stays open.
        ThrottledListenersKt.setThrottledClickListener(textButtonBuyLot, new ConfirmClickListener(binding, dialog, onConfirmation));
        dialog.show();
    }
}
