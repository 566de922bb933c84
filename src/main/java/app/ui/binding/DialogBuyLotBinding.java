/*
 * Binds the buy-lot dialog: an artifact image, a quantity EditText with minus and plus images, a
 * durability row, two action texts and price and name texts, rooted at a LinearLayout. Unlike
 * bind-only bindings, it can also create its own views. inflate loads dialog_buy_lot, optionally
 * adds the result to a parent, and then hands the root to bind. bind requires thirteen child IDs,
 * fails on the first one that is missing, and passes the found views to the private constructor,
 * which fills the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for dialog_buy_lot.xml layout file.
 */
public final class DialogBuyLotBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Field names follow a prefix-first style such as imageArtifact, while the constructor
     * parameters use suffix-first names such as artifactImage. The constructor body is where the
     * two are matched up.
     */
    @NonNull
    public final ImageView imageArtifact;

    @NonNull
    public final EditText editTextLotQuantity;

    @NonNull
    public final ImageView imageMinus;

    @NonNull
    public final ImageView imagePlus;

    @NonNull
    public final LinearLayout layoutDurability;

    @NonNull
    public final TextView textButtonBuyLot;

    @NonNull
    public final TextView textButtonCancel;

    @NonNull
    public final TextView textDurabilityCurrent;

    @NonNull
    public final TextView textDurabilityMax;

    @NonNull
    public final TextView textNameQuantity;

    @NonNull
    public final TextView textPrice;

    /**
     * The parameter order does not follow the lookup order: bind finds the EditText first, but the
     * image comes first here. Arguments must be passed by this list, not by the order of the
     * lookups.
     */
    private DialogBuyLotBinding(@NonNull LinearLayout rootView,
                                @NonNull ImageView artifactImage,
                                @NonNull EditText lotQuantityEdit,
                                @NonNull ImageView minusImage,
                                @NonNull ImageView plusImage,
                                @NonNull LinearLayout durabilityLayout,
                                @NonNull LinearLayout newLotQuantityLayout,
                                @NonNull TextView buyLotText,
                                @NonNull TextView cancelText,
                                @NonNull TextView durabilityCurrentText,
                                @NonNull TextView durabilityMaxText,
                                @NonNull TextView durabilitySlashText,
                                @NonNull TextView nameQuantityText,
                                @NonNull TextView priceText) {
        this.rootView = rootView;
        this.imageArtifact = artifactImage;
        this.editTextLotQuantity = lotQuantityEdit;
        this.imageMinus = minusImage;
        this.imagePlus = plusImage;
        this.layoutDurability = durabilityLayout;
        this.textButtonBuyLot = buyLotText;
        this.textButtonCancel = cancelText;
        this.textDurabilityCurrent = durabilityCurrentText;
        this.textDurabilityMax = durabilityMaxText;
        this.textNameQuantity = nameQuantityText;
        this.textPrice = priceText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A convenience overload with no parent and no attachment. The inflated root gets no layout
     * parameters from a parent, so the caller must place it into something, such as a dialog,
     * itself.
     */
    @NonNull
    public static DialogBuyLotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null, because addView is called on it
     * directly.
     */
    @NonNull
    public static DialogBuyLotBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent. The parent, when given, still supplies the layout parameters for that root.
        // Attachment then happens by hand below, which keeps the value passed to bind the dialog's
        // root.
        View root = inflater.inflate(R.layout.dialog_buy_lot, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a layout missing a required ID throws only after the
        // view has already been added to the parent.
        return bind(root);
    }

    @NonNull
    public static DialogBuyLotBinding bind(@NonNull View rootView) {
        int id;
        
        // Lookups run in resource-name order rather than field order. The first absent ID in this
        // sequence is the one named in the exception.
        id = R.id.edit_text_lot_quantity;
        EditText lotQuantityEdit = ViewBindings.findChildViewById(rootView, id);
        if (lotQuantityEdit == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.image_artifact;
        ImageView artifactImage = ViewBindings.findChildViewById(rootView, id);
        if (artifactImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.image_minus;
        ImageView minusImage = ViewBindings.findChildViewById(rootView, id);
        if (minusImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.image_plus;
        ImageView plusImage = ViewBindings.findChildViewById(rootView, id);
        if (plusImage == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.layout_durability;
        LinearLayout durabilityLayout = ViewBindings.findChildViewById(rootView, id);
        if (durabilityLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // These IDs are checked like all the others, so a layout lacking layout_new_lot_quantity
        // or text_durability_slash makes bind throw.
        id = R.id.layout_new_lot_quantity;
        LinearLayout newLotQuantityLayout = ViewBindings.findChildViewById(rootView, id);
        if (newLotQuantityLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_button_buy_lot;
        TextView buyLotText = ViewBindings.findChildViewById(rootView, id);
        if (buyLotText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_button_cancel;
        TextView cancelText = ViewBindings.findChildViewById(rootView, id);
        if (cancelText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_durability_current;
        TextView durabilityCurrentText = ViewBindings.findChildViewById(rootView, id);
        if (durabilityCurrentText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_durability_max;
        TextView durabilityMaxText = ViewBindings.findChildViewById(rootView, id);
        if (durabilityMaxText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_durability_slash;
        TextView durabilitySlashText = ViewBindings.findChildViewById(rootView, id);
        if (durabilitySlashText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_name_quantity;
        TextView nameQuantityText = ViewBindings.findChildViewById(rootView, id);
        if (nameQuantityText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.text_price;
        TextView priceText = ViewBindings.findChildViewById(rootView, id);
        if (priceText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The root is cast to LinearLayout after all thirteen lookups succeed. A layout whose top
        // element is another container throws ClassCastException here.
        return new DialogBuyLotBinding((LinearLayout) rootView,
                artifactImage,
                lotQuantityEdit,
                minusImage,
                plusImage,
                durabilityLayout,
                newLotQuantityLayout,
                buyLotText,
                cancelText,
                durabilityCurrentText,
                durabilityMaxText,
                durabilitySlashText,
                nameQuantityText,
                priceText);
    }
}
