/*
 * Binds one market lot to a list row: it shows the lot's image, an optional durability pair, the
 * name with quantity, the time left, the price and the seller, and wires the seller and buy
 * buttons to one shared ItemListener. The binding is looked up once per holder in the constructor.
 * The two text colours are resolved lazily from the row's context and kept for the holder's life,
 * so later bind calls on recycled rows reuse them. Each bind creates a SellerClickAction and a
 * BuyLotClickAction that capture the lot being shown and report it through onItemClick.
 */
package app.artifacts;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemListener;
import app.dialogs.CommonExtensionsKt;
import app.dialogs.ImageViewExtensionsKt;
import app.ui.ThrottledListenersKt;
import app.ui.binding.ArtifactLotBinding;
import app.ui.extensions.ContextExtensionsKt;
import app.ui.extensions.TextViewUtils;
import app.ui.extensions.ViewUtils;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * ViewHolder для отображения лота на рынке.
 */
public final class ArtifactViewHolder extends RecyclerView.ViewHolder {
    private final ArtifactLotBinding binding;
    /**
     * Context of the bound root view, used only to resolve colour resources.
     */
    private final Context itemContext;
    /**
     * Both colours are computed on first read and cached, so a holder that never shows durability
     * never resolves them.
     */
    private final Lazy redColor;
    private final Lazy brownColor;

    public ArtifactViewHolder(View itemView) {
        super(itemView);
        ArtifactLotBinding binding = ArtifactLotBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        this.binding = binding;
        this.itemContext = this.binding.getRoot().getContext();
        // LazyKt.lazy uses its default synchronized mode here, so concurrent first reads still
        // resolve the colour once.
        this.redColor = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                Context context = ArtifactViewHolder.this.itemContext;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                return ContextExtensionsKt.getColor(context, R.color.red);
            }
        });
        this.brownColor = LazyKt.lazy(new Function0<Integer>() {
            @Override
            public Integer invoke() {
                Context context = ArtifactViewHolder.this.itemContext;
                Intrinsics.checkNotNullExpressionValue(context, "context");
                return ContextExtensionsKt.getColor(context, R.color.brown_dark);
            }
        });
    }

    private final int getRedColor() {
        // Lazy keeps the colour as a boxed Integer, so it is unboxed through Number.
        return ((Number) this.redColor.getValue()).intValue();
    }

    private final int getBrownColor() {
        return ((Number) this.brownColor.getValue()).intValue();
    }

    public final void bind(MarketLot marketLot, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(marketLot, "item");
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        ArtifactLotBinding artifactLotBinding = this.binding;
        ImageView imageView = artifactLotBinding.imageArtifact;
        Intrinsics.checkNotNullExpressionValue(imageView, "imageArtifact");
        ImageViewExtensionsKt.loadImageWithPlaceholder(imageView, marketLot.getMainImageUrl());
        LinearLayout linearLayout = artifactLotBinding.layoutDurability;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutDurability");
        // The durability block is hidden when the lot has none, and its text views are written
        // only when durability is present.
        ViewUtils.setVisible(linearLayout, marketLot.getDurability() != null);
        if (marketLot.getDurability() != null) {
            artifactLotBinding.textDurabilityCurrent.setText(marketLot.getDurability().getCurrent());
            TextView textView = artifactLotBinding.textDurabilityCurrent;
            Intrinsics.checkNotNullExpressionValue(textView, "textDurabilityCurrent");
            // Both colours and the lot's isCurrentRed flag go to applyTextStyle, so the helper can
            // style the current value by that flag; isMaxRed does the same for the maximum below.
            CommonExtensionsKt.applyTextStyle(textView, getRedColor(), getBrownColor(), marketLot.getDurability().isCurrentRed());
            artifactLotBinding.textDurabilityMax.setText(marketLot.getDurability().getMax());
            TextView textView2 = artifactLotBinding.textDurabilityMax;
            Intrinsics.checkNotNullExpressionValue(textView2, "textDurabilityMax");
            CommonExtensionsKt.applyTextStyle(textView2, getRedColor(), getBrownColor(), marketLot.getDurability().isMaxRed());
        }
        // Quantity is appended only when it is above one. A name "Sword" with quantity 3 becomes
        // "Sword (3)", while quantity 1 or 0 shows the bare name.
        String str = marketLot.getQuantity() > 1 ? marketLot.getArtifactName() + " (" + marketLot.getQuantity() + ')' : marketLot.getArtifactName();
        TextView textView3 = artifactLotBinding.textNameQuantity;
        Intrinsics.checkNotNullExpressionValue(textView3, "textNameQuantity");
        TextViewUtils.applyLetterSpacing(textView3);
        artifactLotBinding.textNameQuantity.setText(str);
        String endsIn = marketLot.getEndsIn();
        artifactLotBinding.textEndsInType.setText(endsIn);
        artifactLotBinding.textPrice.setText(marketLot.getPrice());
        artifactLotBinding.textButtonSeller.setText(marketLot.getSeller());
        TextView textView4 = artifactLotBinding.textButtonSeller;
        Intrinsics.checkNotNullExpressionValue(textView4, "textButtonSeller");
        // A seller tap reports a PlayerRef built from the seller's player id, and a buy tap
        // reports a LotWrapper around the lot. Both go through the same onItemClick, so only the
        // argument's type separates them.
        ThrottledListenersKt.setThrottledClickListener(textView4, new SellerClickAction(itemListener, marketLot));
        TextView textView5 = artifactLotBinding.textButtonBuyLot;
        Intrinsics.checkNotNullExpressionValue(textView5, "textButtonBuyLot");
        ThrottledListenersKt.setThrottledClickListener(textView5, new BuyLotClickAction(itemListener, marketLot));
    }
}
