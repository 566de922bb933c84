/*
 * Fills one produced-item row from a FacilityProduced and turns a buy tap into a FacilityPurchase
 * sent to the listener. The binding is created once per holder and reused across rows, so bind5
 * sets every view's visibility, text and click handling on each call and leaves nothing over from
 * an earlier row. The entered quantity is read only when the buy button is tapped.
 */
package app.facility2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QuantityPickerBinding;
import app.dialogs.CommonExtensionsKt;
import app.dialogs.ImageViewExtensionsKt;
import adapter.ItemListener;
import app.ui.ThrottledListenersKt;

import com.nordenor.as.heroeswm.R;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FacilityProducedViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final QuantityPickerBinding binding;

    public FacilityProducedViewHolder(final View view) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");

        // Binding resolves the child views once here, so bind5 can use them without lookups.
        final QuantityPickerBinding viewBinding = QuantityPickerBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");

        binding = viewBinding;
        context = view.getContext();
    }

    public final void bind5(final FacilityProduced item, final ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");

        final QuantityPickerBinding viewBinding = binding;

        // Both branches set visibility because a recycled holder may still be showing the previous
        // row's image.
        if (item.getImageUrl() != null) {
            final View image = viewBinding.image;

            Intrinsics.checkNotNullExpressionValue(image, "image");
            image.setVisibility(View.VISIBLE);

            final ImageView imageView = viewBinding.image;
            Intrinsics.checkNotNullExpressionValue(imageView, "image");
            ImageViewExtensionsKt.loadImageWithPlaceholder(imageView, item.getImageUrl());
        } else {
            final View image = viewBinding.image;
            Intrinsics.checkNotNullExpressionValue(image, "image");
            image.setVisibility(View.GONE);
        }

        viewBinding.name.setText(item.getName());
        viewBinding.price.setText(item.getPrice());

        // Each line is a localized label, a space, then the raw value; no formatting is applied to
        // the value.
        final String output = (context.getString(R.string.text_facility_output) + " ") + item.getOutput();
        viewBinding.output.setText(output);

        final String inStock = (context.getString(R.string.text_facility_in_stock) + " ") + item.getInStock();
        viewBinding.inStock.setText(inStock);

        // The line is shown only when a value exists; otherwise it is removed from layout with
        // GONE rather than left blank.
        if (item.getAvailableToBuy() != null) {
            final View availableToBuy = viewBinding.availableToBuy;

            Intrinsics.checkNotNullExpressionValue(availableToBuy, "availableToBuy");
            availableToBuy.setVisibility(View.VISIBLE);

            final String string = (
                context.getString(R.string.text_facility_you_can_buy) + " "
            ) + item.getAvailableToBuy();
            viewBinding.availableToBuy.setText(string);
        } else {
            final View availableToBuy2 = viewBinding.availableToBuy;

            Intrinsics.checkNotNullExpressionValue(availableToBuy2, "availableToBuy");
            availableToBuy2.setVisibility(View.GONE);
        }


        if (item.isQuantityPickerEnabled()) {
            final View layoutQuantityPicker = viewBinding.layoutQuantityPicker;

            Intrinsics.checkNotNullExpressionValue(layoutQuantityPicker, "layoutQuantityPicker");
            layoutQuantityPicker.setVisibility(View.VISIBLE);

            // The quantity is reset to 1 on every bind, so a recycled row never starts with a
            // quantity typed for another item.
            viewBinding.editTextQuantity.setText("1");

            final ImageView imageView2 = viewBinding.imageMinus;
            Intrinsics.checkNotNullExpressionValue(imageView2, "imageMinus");

            final EditText editTextQuantity = viewBinding.editTextQuantity;
            Intrinsics.checkNotNullExpressionValue(editTextQuantity, "editTextQuantity");
            // The minus and plus buttons are wired to the same text field that the buy click
            // reads.
            CommonExtensionsKt.attachDecrementButton(imageView2, editTextQuantity);

            final ImageView imageView3 = viewBinding.imagePlus;
            Intrinsics.checkNotNullExpressionValue(imageView3, "imagePlus");

            final EditText editTextQuantity2 = viewBinding.editTextQuantity;
            Intrinsics.checkNotNullExpressionValue(editTextQuantity2, "editTextQuantity");
            CommonExtensionsKt.attachIncrementButton(imageView3, editTextQuantity2);
        } else {
            final View layoutQuantityPicker2 = viewBinding.layoutQuantityPicker;
            Intrinsics.checkNotNullExpressionValue(layoutQuantityPicker2, "layoutQuantityPicker");
            layoutQuantityPicker2.setVisibility(View.GONE);
            // The field is reset even while hidden, so a buy tap on a row without a picker always
            // sends quantity 1.
            viewBinding.editTextQuantity.setText("1");
        }

        if (item.isBuyButtonEnabled()) {
            viewBinding.textButtonBuy.setBackgroundResource(R.drawable.background_circled_primary_dark_ripple);

            final TextView textButtonBuy = viewBinding.textButtonBuy;
            Intrinsics.checkNotNullExpressionValue(textButtonBuy, "textButtonBuy");

            // The lambda returns Unit to satisfy the Kotlin function type that
            // setThrottledClickListener takes.
            ThrottledListenersKt.setThrottledClickListener(
                textButtonBuy,
                view -> {
                    Intrinsics.checkNotNullParameter(view, "it");
                    // The quantity is read at tap time, not at bind time, so edits made after
                    // binding are included.
                    final String quantity = binding.editTextQuantity.getText().toString();
                    // Text that does not parse as an Int, including an empty field, falls back to
                    // 1. A parsed value is turned back into a string, so "007" becomes "7" and "3"
                    // stays "3".
                    final Integer quantityInt = StringsKt.toIntOrNull(quantity);

                    listener.onItemClick(
                        new FacilityPurchase(
                            item,
                            String.valueOf((quantityInt == null) ? 1 : quantityInt)
                        )
                    );

                    return Unit.INSTANCE;
                }
            );
        } else {
            viewBinding.textButtonBuy.setBackgroundResource(R.drawable.background_circled_light_gray);
            // Clearing the listener matters for recycled holders: without it, a disabled row would
            // keep the previous row's buy handler.
            viewBinding.textButtonBuy.setOnClickListener(null);
        }
    }

}
