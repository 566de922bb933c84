/*
 * Binds a CharacterMainInfo onto the views of a CombatStatusBinding: the mastery section always,
 * and the troops and mana sections only when present. bind() fans out to three private helpers
 * that write into the same binding. Each helper sets visibility in both directions, because a
 * recycled holder keeps whatever its previous item left on screen.
 */
package app.character2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ImageViewExtensionsKt;

import app.ui.binding.CombatStatusBinding;

import app.ui.extensions.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

public final class CharacterMainInfoViewHolder extends RecyclerView.ViewHolder {
    private final CombatStatusBinding binding;

    public CharacterMainInfoViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding is looked up once per holder and reused on every bind, so bind() does no
        // view lookups of its own.
        CombatStatusBinding binding = CombatStatusBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        this.binding = binding;
    }

    public final void bind(CharacterMainInfo item) {
        Intrinsics.checkNotNullParameter(item, "item");
        final CombatStatusBinding view = this.binding;
        this.bindMainInfo(view, item.getCombatMasteryLevel());
        this.bindTroopsReadiness(view, item.getTroopsReadiness());
        this.bindMana(view, item.getMana());
    }

    private final void bindMainInfo(CombatStatusBinding binding, CombatMasteryLevel combatMasteryLevel) {
        ImageView imageIconCombatLevel = binding.combatLevelIcon;
        Intrinsics.checkNotNullExpressionValue(imageIconCombatLevel, "imageIconCombatLevel");
        ImageViewExtensionsKt.loadImageWithPlaceholder(imageIconCombatLevel, combatMasteryLevel.getCaption());
        binding.fractionNameText.setText(combatMasteryLevel.getSubtitle());
        // Details are appended in parentheses only when non-empty. For example, title "T" with
        // details "d" shows "T (d)", while empty details show just "T".
        String combatLevelDetailsText = combatMasteryLevel.getDetails().length() > 0 ? combatMasteryLevel.getTitle() + " (" + combatMasteryLevel.getDetails() + ")" : combatMasteryLevel.getTitle();
        binding.combatLevelDetailsText.setText(combatLevelDetailsText);
        Integer level = combatMasteryLevel.getLevel();
        // A null level sets progress to 0, and the next steps hide the bar. The bar text is still
        // shown either way.
        binding.currentLevelProgress.setProgress(level == null ? 0 : level);
        ProgressBar progressCurrentLevel = binding.currentLevelProgress;
        Intrinsics.checkNotNullExpressionValue(progressCurrentLevel, "progressCurrentLevel");
        ViewUtils.setVisible(progressCurrentLevel, combatMasteryLevel.getLevel() != null);
        binding.currentLevelText.setText(combatMasteryLevel.getBarText());
    }

    private final void bindMana(CombatStatusBinding binding, Mana mana) {
        // A null mana hides the whole mana layout. The non-null branch must set it visible again,
        // or a recycled row that once hid it would stay hidden.
        if (mana != null) {
            LinearLayout layoutMana = binding.manaLayout;
            Intrinsics.checkNotNullExpressionValue(layoutMana, "layoutMana");
            ViewUtils.setVisible(layoutMana, true);
            ImageView imageIconMana = binding.manaIcon;
            Intrinsics.checkNotNullExpressionValue(imageIconMana, "imageIconMana");
            ImageViewExtensionsKt.loadImageWithPlaceholder(imageIconMana, mana.getIconUrl());
            binding.manaNameText.setText(mana.getName());
            binding.currentManaText.setText(mana.getAmount());
        } else {
            LinearLayout layoutMana = binding.manaLayout;
            Intrinsics.checkNotNullExpressionValue(layoutMana, "layoutMana");
            ViewUtils.setVisible(layoutMana, false);
        }
    }

    private final void bindTroopsReadiness(CombatStatusBinding binding, TroopsReadiness troopsReadiness) {
        // A null troopsReadiness hides the troops layout, with the same recycling rule as the mana
        // section.
        if (troopsReadiness != null) {
            LinearLayout layoutTroops = binding.troopsLayout;
            Intrinsics.checkNotNullExpressionValue(layoutTroops, "layoutTroops");
            ViewUtils.setVisible(layoutTroops, true);
            ImageView imageIconTroops = binding.troopsIcon;
            Intrinsics.checkNotNullExpressionValue(imageIconTroops, "imageIconTroops");
            ImageViewExtensionsKt.loadImageWithPlaceholder(imageIconTroops, troopsReadiness.getIconUrl());
            binding.troopsNameText.setText(troopsReadiness.getName());
            Integer barProgress = troopsReadiness.getCurrentLevelBarProgress();
            binding.troopsReadinessProgress.setProgress(barProgress == null ? 0 : barProgress);
            ProgressBar progressTroopsReadiness = binding.troopsReadinessProgress;
            Intrinsics.checkNotNullExpressionValue(progressTroopsReadiness, "progressTroopsReadiness");
            // The progress bar is hidden when progress is null, as with items built by
            // parseTroopsFromText, and 0 is set as the progress beforehand.
            ViewUtils.setVisible(progressTroopsReadiness, troopsReadiness.getCurrentLevelBarProgress() != null);
            binding.currentTroopsReadinessText.setText(troopsReadiness.getReadiness());
        } else {
            LinearLayout layoutTroops = binding.troopsLayout;
            Intrinsics.checkNotNullExpressionValue(layoutTroops, "layoutTroops");
            ViewUtils.setVisible(layoutTroops, false);
        }
    }
}
