/*
 * Fills the player-statistics row from a PlayerStatistics entry through PlayerStatsBinding. The
 * roulette block is shown with its two labels and values only when at least one roulette value is
 * non-empty, and hidden otherwise. The combat and card-game label and value views are always set.
 */
package app.playerstats;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.extensions.ViewUtils;

import app.ui.binding.PlayerStatsBinding;

public final class PlayerStatisticsViewHolder extends RecyclerView.ViewHolder {
    private final PlayerStatsBinding binding;

    public PlayerStatisticsViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        // The binding is resolved once per holder and reused on each bind as the row is recycled.
        PlayerStatsBinding playerStatsBindingBind = PlayerStatsBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(playerStatsBindingBind, "bind(view)");
        this.binding = playerStatsBindingBind;
    }

    public final void bind(PlayerStatistics item) {
        Intrinsics.checkNotNullParameter(item, "item");
        PlayerStatsBinding playerStatsBinding = this.binding;
        // Example: rouletteBet "" and rouletteWon "5" still shows the block, with a blank bet
        // field; only both being "" hides it.
        if (item.getRouletteBet().length() > 0 || item.getRouletteWon().length() > 0) {
            LinearLayout layoutRoulette = playerStatsBinding.layoutRoulette;
            Intrinsics.checkNotNullExpressionValue(layoutRoulette, "layoutRoulette");
            ViewUtils.setVisible(layoutRoulette, true);
            playerStatsBinding.rouletteBetLabel.setText(item.getRouletteBetLabel());
            playerStatsBinding.rouletteBet.setText(item.getRouletteBet());
            playerStatsBinding.rouletteWonLabel.setText(item.getRouletteWonLabel());
            playerStatsBinding.rouletteWon.setText(item.getRouletteWon());
        } else {
            // Visibility is set in both branches because a recycled holder may keep the state of a
            // previous entry; the roulette texts are left as they were while hidden.
            LinearLayout layoutRoulette2 = playerStatsBinding.layoutRoulette;
            Intrinsics.checkNotNullExpressionValue(layoutRoulette2, "layoutRoulette");
            ViewUtils.setVisible(layoutRoulette2, false);
        }
        // These twelve views are written on every bind, so empty strings simply show as blank
        // text.
        playerStatsBinding.combatsFoughtLabel.setText(item.getCombatsFoughtLabel());
        playerStatsBinding.combatsWonLabel.setText(item.getCombatsWonLabel());
        playerStatsBinding.combatsLostLabel.setText(item.getCombatsLostLabel());
        playerStatsBinding.combatsFought.setText(item.getCombatsFought());
        playerStatsBinding.combatsWon.setText(item.getCombatsWon());
        playerStatsBinding.combatsLost.setText(item.getCombatsLost());
        playerStatsBinding.cardGamesPlayedLabel.setText(item.getCardGamesPlayedLabel());
        playerStatsBinding.cardGamesWonLabel.setText(item.getCardGamesWonLabel());
        playerStatsBinding.cardGamesLostLabel.setText(item.getCardGamesLostLabel());
        playerStatsBinding.cardGamesPlayed.setText(item.getCardGamesPlayed());
        playerStatsBinding.cardGamesWon.setText(item.getCardGamesWon());
        playerStatsBinding.cardGamesLost.setText(item.getCardGamesLost());
    }
}
