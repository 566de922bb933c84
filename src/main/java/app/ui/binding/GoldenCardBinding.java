/*
 * Binds a LinearLayout root to six required children, five TextViews and one ImageView, so code
 * can fill them and react to them through typed fields. bind looks them up by ID one after another
 * and builds the binding only when all six are found. Otherwise it throws a NullPointerException
 * naming the first missing ID. All fields are final and set once in the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class GoldenCardBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView amountOfCards;
    /**
     * Typed as TextView because bind casts the view with ID button_buy to TextView, so the layout
     * must supply a TextView or a subclass such as Button.
     */
    public final TextView buttonBuy;
    public final TextView cardsInPossession;
    public final TextView description;
    public final ImageView goldenCardImage;
    public final TextView price;

    private GoldenCardBinding(
            LinearLayout rootView, TextView amountOfCards, TextView buttonBuy,
            TextView cardsInPossession, TextView description, ImageView goldenCardImage, TextView price
    ) {
        this.rootView = rootView;
        this.amountOfCards = amountOfCards;
        this.buttonBuy = buttonBuy;
        this.cardsInPossession = cardsInPossession;
        this.description = description;
        this.goldenCardImage = goldenCardImage;
        this.price = price;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GoldenCardBinding bind(@NonNull View rootView) {
        // The lookups run in the order amount_of_cards, button_buy, cards_in_possession,
        // description, image_golden_card, price, and id is updated before each one. If description
        // is missing, for example, the lookups of image_golden_card and price never run and the
        // message names description.
        int id = R.id.amount_of_cards;
        TextView amountOfCards = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (amountOfCards != null) {
            id = R.id.button_buy;
            TextView buy = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buy != null) {
                id = R.id.cards_in_possession;
                TextView cardsInPossession = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (cardsInPossession != null) {
                    id = R.id.description;
                    TextView description = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.image_golden_card;
                        ImageView goldenCardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (goldenCardImage != null) {
                            id = R.id.price;
                            TextView price = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (price != null) {
                                // The root is cast without a check, so a root that is not a
                                // LinearLayout throws ClassCastException here instead of the
                                // missing-view error.
                                return new GoldenCardBinding(
                                        (LinearLayout) rootView,
                                        amountOfCards, buy, cardsInPossession,
                                        description, goldenCardImage, price
                                );
                            }
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
