/*
 * Fills one RecyclerView row of character stats from a Characteristics object. bind sends the
 * seven fixed stats, plus extra effects and ammunition when present, through bindItem. bindItem
 * sets the icon, value and hint toast, and shows the plus and plus-all buttons only when the
 * matching URL is non-null. Taps on those buttons and on reset reach the ItemListener as a
 * PageLink. Because holders are reused, each optional view is explicitly set visible or hidden, so
 * nothing from an earlier bind remains.
 */
package game.stats;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CharacteristicBinding;
import app.ui.binding.ItemResetBinding;

import app.ui.ThrottledListenersKt;

import app.ui.extensions.TextViewUtils;
import app.ui.extensions.ViewUtils;

import app.dialogs.ImageViewExtensionsKt;

import kotlin.Unit;

import adapter.ItemListener;

public final class CharacteristicViewHolder extends RecyclerView.ViewHolder {
    /**
     * Bound once in the constructor and reused for every later bind call.
     */
    private final ItemResetBinding binding;

    public CharacteristicViewHolder(View view) {
        super(view);
        ItemResetBinding itemResetBinding = ItemResetBinding.bind(view);
        this.binding = itemResetBinding;
    }

    /**
     * When listener is null, a visible plus button does nothing on tap, because the plus listeners
     * check for null.
     */
    private final void bindItem(CharacteristicBinding binding, Characteristic characteristic, ItemListener listener) {
        LinearLayout linearLayout = binding.getRoot();
        // Tapping anywhere on the row shows the stat's hint as a toast.
        ThrottledListenersKt.setThrottledClickListener(linearLayout, new ToastClickListener(characteristic));
        ImageView imageView = binding.characteristicImage;
        ImageViewExtensionsKt.loadImageWithPlaceholder(imageView, characteristic.getIcon());
        binding.characteristicText.setText(characteristic.getValue());
        // Visibility is set in both branches because the same binding may have shown the button
        // for an earlier stat.
        if (characteristic.getAddOneAttributeUrl() != null) {
            ImageView imageView2 = binding.plusImage;
            ViewUtils.setVisible(imageView2, true);
            ImageView imageView3 = binding.plusImage;
            ThrottledListenersKt.setThrottledClickListener(imageView3, new PlusClickListener(listener, characteristic));
        } else {
            ImageView imageView4 = binding.plusImage;
            ViewUtils.setVisible(imageView4, false);
        }
        if (characteristic.getAddAllAttributesUrl() != null) {
            ImageView imageView5 = binding.plusAllImage;
            ViewUtils.setVisible(imageView5, true);
            ImageView imageView6 = binding.plusAllImage;
            ThrottledListenersKt.setThrottledClickListener(imageView6, new PlusAllClickListener(listener, characteristic));
        } else {
            ImageView imageView7 = binding.plusAllImage;
            ViewUtils.setVisible(imageView7, false);
        }
    }

    /**
     * Only attack, defence, spell power and knowledge receive the listener, so only their plus
     * buttons can act.
     */
    public final void bind(Characteristics characteristics, ItemListener listener) {
        ItemResetBinding itemResetBinding = this.binding;
        CharacteristicBinding characteristicBinding = itemResetBinding.attack;
        bindItem(characteristicBinding, characteristics.getAttack(), listener);
        CharacteristicBinding characteristicBinding2 = itemResetBinding.defence;
        bindItem(characteristicBinding2, characteristics.getDefence(), listener);
        CharacteristicBinding characteristicBinding3 = itemResetBinding.spellPower;
        bindItem(characteristicBinding3, characteristics.getSpellPower(), listener);
        CharacteristicBinding characteristicBinding4 = itemResetBinding.knowledge;
        bindItem(characteristicBinding4, characteristics.getKnowledge(), listener);
        CharacteristicBinding characteristicBinding5 = itemResetBinding.luck;
        Characteristic luck = characteristics.getLuck();
        // Records whether extra effects were bound. It stays null when they are absent, and that
        // null drives the hiding step below.
        Unit unit = null;
        // Luck, morale and initiative cannot be raised, so they get no listener
        bindItem(characteristicBinding5, luck, null);
        CharacteristicBinding characteristicBinding6 = itemResetBinding.morale;
        bindItem(characteristicBinding6, characteristics.getMorale(), null);
        CharacteristicBinding characteristicBinding7 = itemResetBinding.initiative;
        bindItem(characteristicBinding7, characteristics.getInitiative(), null);
        Characteristic extraEffects = characteristics.getExtraEffects();
        if (extraEffects == null) {
            unit = null;
        } else {
            CharacteristicBinding characteristicBinding8 = itemResetBinding.extraEffects;
            bindItem(characteristicBinding8, extraEffects, null);
            // 0 is View.VISIBLE and 8, used below, is View.GONE, so a missing block takes no space
            // in the layout.
            itemResetBinding.extraEffects.getRoot().setVisibility(0);
            itemResetBinding.separatorExtraEffects.setVisibility(0);
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            itemResetBinding.extraEffects.getRoot().setVisibility(8);
            itemResetBinding.separatorExtraEffects.setVisibility(8);
        }
        Characteristic ammunitionPoints = characteristics.getAmmunitionPoints();
        // Same pattern as extra effects: unit2 becomes non-null only when ammunition points were
        // bound.
        Unit unit2 = null;
        if (ammunitionPoints != null) {
            CharacteristicBinding characteristicBinding9 = itemResetBinding.ammunitionPoints;
            bindItem(characteristicBinding9, ammunitionPoints, null);
            itemResetBinding.ammunitionPoints.getRoot().setVisibility(0);
            itemResetBinding.separatorAmmunition.setVisibility(0);
            unit2 = Unit.INSTANCE;
        }
        if (unit2 == null) {
            itemResetBinding.ammunitionPoints.getRoot().setVisibility(8);
            itemResetBinding.separatorAmmunition.setVisibility(8);
        }
        // ResetClickListener calls the listener without a null check, so listener must be non-null
        // whenever getReset() is non-null.
        if (characteristics.getReset() != null) {
            View view = itemResetBinding.separatorReset;
            ViewUtils.setVisible(view, true);
            ImageView imageView = itemResetBinding.resetImage;
            ViewUtils.setVisible(imageView, true);
            ImageView imageView2 = itemResetBinding.resetImage;
            ThrottledListenersKt.setThrottledClickListener(imageView2, new ResetClickListener(listener, characteristics));
        } else {
            View view2 = itemResetBinding.separatorReset;
            ViewUtils.setVisible(view2, false);
            ImageView imageView3 = itemResetBinding.resetImage;
            ViewUtils.setVisible(imageView3, false);
        }
        TextView textView = itemResetBinding.availablePoints;
        TextViewUtils.setTextOrHide(textView, characteristics.getAvailablePoints());
    }
}
