package app.character2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ImageViewExtensionsKt;

import app.ui.binding.CombatStatusBinding;

import app.ui.extensions.ViewUtils;

import jd.l_2;

public final class CharacterMainInfoViewHolder extends RecyclerView.ViewHolder {
    private final CombatStatusBinding binding;

    public CharacterMainInfoViewHolder(View view) {
        super(view);
        l_2.e(view, "view");
        // The views are looked up once per inflated view and then reused for every later bind.
        CombatStatusBinding binding = CombatStatusBinding.bind(view);
        l_2.d(binding, "bind(view)");
        this.binding = binding;
    }

    public final void bind(CharacterMainInfo item) {
        l_2.e(item, "item");
        final CombatStatusBinding view = this.binding;
        this.bindMainInfo(view, item.getCombatMasteryLevel());
        this.bindTroopsReadiness(view, item.getTroopsReadiness());
        this.bindMana(view, item.getMana());
    }

    private final void bindMainInfo(CombatStatusBinding binding, CombatMasteryLevel combatMasteryLevel) {
        ImageView imageIconCombatLevel = binding.imageIconCombatLevel;
        l_2.d(imageIconCombatLevel, "imageIconCombatLevel");
        ImageViewExtensionsKt.loadImageWithPlaceholder(imageIconCombatLevel, combatMasteryLevel.getCaption());
        binding.fractionNameText.setText(combatMasteryLevel.getSubtitle());
        // Details are added in parentheses only when they are non-empty. Title "A" with details
        // "B" shows "A (B)", and with empty details just "A".
        String combatLevelDetailsText = combatMasteryLevel.getDetails().length() > 0 ? combatMasteryLevel.getTitle() + " (" + combatMasteryLevel.getDetails() + ")" : combatMasteryLevel.getTitle();
        binding.combatLevelDetailsText.setText(combatLevelDetailsText);
        Integer level = combatMasteryLevel.getLevel();
        // A null level resets progress to 0 and hides the bar. Holders are recycled, so skipping
        // this would leave the previous item's progress on screen.
        binding.progressCurrentLevel.setProgress(level == null ? 0 : level);
        ProgressBar progressCurrentLevel = binding.progressCurrentLevel;
        l_2.d(progressCurrentLevel, "progressCurrentLevel");
        ViewUtils.setVisible(progressCurrentLevel, combatMasteryLevel.getLevel() != null);
        binding.currentLevelText.setText(combatMasteryLevel.getBarText());
    }

    private final void bindMana(CombatStatusBinding binding, Mana mana) {
        // Both branches set visibility because a recycled holder may still show the layout from an
        // earlier item. The hidden branch leaves the old text and icon in place.
        if (mana != null) {
            LinearLayout layoutMana = binding.layoutMana;
            l_2.d(layoutMana, "layoutMana");
            ViewUtils.setVisible(layoutMana, true);
            ImageView imageIconMana = binding.imageIconMana;
            l_2.d(imageIconMana, "imageIconMana");
            ImageViewExtensionsKt.loadImageWithPlaceholder(imageIconMana, mana.getIconUrl());
            binding.manaNameText.setText(mana.getName());
            binding.currentManaText.setText(mana.getAmount());
        } else {
            LinearLayout layoutMana = binding.layoutMana;
            l_2.d(layoutMana, "layoutMana");
            ViewUtils.setVisible(layoutMana, false);
        }
    }

    private final void bindTroopsReadiness(CombatStatusBinding binding, TroopsReadiness troopsReadiness) {
        // As with mana, visibility is set both ways for recycled holders.
        if (troopsReadiness != null) {
            LinearLayout layoutTroops = binding.layoutTroops;
            l_2.d(layoutTroops, "layoutTroops");
            ViewUtils.setVisible(layoutTroops, true);
            ImageView imageIconTroops = binding.imageIconTroops;
            l_2.d(imageIconTroops, "imageIconTroops");
            ImageViewExtensionsKt.loadImageWithPlaceholder(imageIconTroops, troopsReadiness.getIconUrl());
            binding.troopsNameText.setText(troopsReadiness.getName());
            Integer barProgress = troopsReadiness.getCurrentLevelBarProgress();
            // A null progress becomes 0 and hides the bar, the same way a null level is handled.
            binding.progressTroopsReadiness.setProgress(barProgress == null ? 0 : barProgress);
            ProgressBar progressTroopsReadiness = binding.progressTroopsReadiness;
            l_2.d(progressTroopsReadiness, "progressTroopsReadiness");
            ViewUtils.setVisible(progressTroopsReadiness, troopsReadiness.getCurrentLevelBarProgress() != null);
            binding.currentTroopsReadinessText.setText(troopsReadiness.getReadiness());
        } else {
            LinearLayout layoutTroops = binding.layoutTroops;
            l_2.d(layoutTroops, "layoutTroops");
            ViewUtils.setVisible(layoutTroops, false);
        }
    }
}
