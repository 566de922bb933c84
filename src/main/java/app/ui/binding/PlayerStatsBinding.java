/*
 * Binds a player statistics panel of text views and one LinearLayout under a LinearLayout root.
 * The text views come in pairs, each id appearing alone and again with a _label suffix, for card
 * games played, won and lost, combats fought, won and lost, and roulette bet and won. bind looks
 * up all seventeen children in alphabetical order of their ids and builds the holder only when
 * every one is found. The first absent id stops the search and is named in the thrown
 * NullPointerException. All fields are final and set once by the private constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PlayerStatsBinding implements ViewBinding {
  /**
   * The same view passed to bind, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each counter field is followed by a field whose id adds the _label suffix; bind requires both.
   */
  @NonNull
  public final TextView cardGamesLost;

  @NonNull
  public final TextView cardGamesLostLabel;

  @NonNull
  public final TextView cardGamesPlayed;

  @NonNull
  public final TextView cardGamesPlayedLabel;

  @NonNull
  public final TextView cardGamesWon;

  @NonNull
  public final TextView cardGamesWonLabel;

  /**
   * Combat counters and labels, in the same pairing as the card-game fields.
   */
  @NonNull
  public final TextView combatsFought;

  @NonNull
  public final TextView combatsFoughtLabel;

  @NonNull
  public final TextView combatsLost;

  @NonNull
  public final TextView combatsLostLabel;

  @NonNull
  public final TextView combatsWon;

  @NonNull
  public final TextView combatsWonLabel;

  /**
   * The only child that is not a TextView; it is typed LinearLayout, so a view with this id of
   * another type fails with ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout layoutRoulette;

  @NonNull
  public final TextView rouletteBet;

  @NonNull
  public final TextView rouletteBetLabel;

  @NonNull
  public final TextView rouletteWon;

  @NonNull
  public final TextView rouletteWonLabel;

  /**
   * Private, so instances come only from bind, which checks every argument for null before calling
   * it.
   */
  private PlayerStatsBinding(@NonNull LinearLayout rootView, @NonNull TextView cardGamesLost,
      @NonNull TextView cardGamesLostLabel, @NonNull TextView cardGamesPlayed,
      @NonNull TextView cardGamesPlayedLabel, @NonNull TextView cardGamesWon,
      @NonNull TextView cardGamesWonLabel, @NonNull TextView combatsFought,
      @NonNull TextView combatsFoughtLabel, @NonNull TextView combatsLost,
      @NonNull TextView combatsLostLabel, @NonNull TextView combatsWon,
      @NonNull TextView combatsWonLabel, @NonNull LinearLayout layoutRoulette,
      @NonNull TextView rouletteBet, @NonNull TextView rouletteBetLabel,
      @NonNull TextView rouletteWon, @NonNull TextView rouletteWonLabel) {
    this.rootView = rootView;
    this.cardGamesLost = cardGamesLost;
    this.cardGamesLostLabel = cardGamesLostLabel;
    this.cardGamesPlayed = cardGamesPlayed;
    this.cardGamesPlayedLabel = cardGamesPlayedLabel;
    this.cardGamesWon = cardGamesWon;
    this.cardGamesWonLabel = cardGamesWonLabel;
    this.combatsFought = combatsFought;
    this.combatsFoughtLabel = combatsFoughtLabel;
    this.combatsLost = combatsLost;
    this.combatsLostLabel = combatsLostLabel;
    this.combatsWon = combatsWon;
    this.combatsWonLabel = combatsWonLabel;
    this.layoutRoulette = layoutRoulette;
    this.rouletteBet = rouletteBet;
    this.rouletteBetLabel = rouletteBetLabel;
    this.rouletteWon = rouletteWon;
    this.rouletteWonLabel = rouletteWonLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerStatsBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    // Example: a layout lacking combats_lost passes the first eight lookups and breaks with id set
    // to combats_lost. The remaining eight ids are never searched, and the message names
    // combats_lost only.
    missingId: {
      id = R.id.card_games_lost;
      TextView cardGamesLost = ViewBindings.findChildViewById(rootView, id);
      if (cardGamesLost == null) {
        break missingId;
      }

      id = R.id.card_games_lost_label;
      TextView cardGamesLostLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardGamesLostLabel == null) {
        break missingId;
      }

      id = R.id.card_games_played;
      TextView cardGamesPlayed = ViewBindings.findChildViewById(rootView, id);
      if (cardGamesPlayed == null) {
        break missingId;
      }

      id = R.id.card_games_played_label;
      TextView cardGamesPlayedLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardGamesPlayedLabel == null) {
        break missingId;
      }

      id = R.id.card_games_won;
      TextView cardGamesWon = ViewBindings.findChildViewById(rootView, id);
      if (cardGamesWon == null) {
        break missingId;
      }

      id = R.id.card_games_won_label;
      TextView cardGamesWonLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardGamesWonLabel == null) {
        break missingId;
      }

      // Combat views follow the six card-game views, keeping the check order alphabetical by id.
      id = R.id.combats_fought;
      TextView combatsFought = ViewBindings.findChildViewById(rootView, id);
      if (combatsFought == null) {
        break missingId;
      }

      id = R.id.combats_fought_label;
      TextView combatsFoughtLabel = ViewBindings.findChildViewById(rootView, id);
      if (combatsFoughtLabel == null) {
        break missingId;
      }

      id = R.id.combats_lost;
      TextView combatsLost = ViewBindings.findChildViewById(rootView, id);
      if (combatsLost == null) {
        break missingId;
      }

      id = R.id.combats_lost_label;
      TextView combatsLostLabel = ViewBindings.findChildViewById(rootView, id);
      if (combatsLostLabel == null) {
        break missingId;
      }

      id = R.id.combats_won;
      TextView combatsWon = ViewBindings.findChildViewById(rootView, id);
      if (combatsWon == null) {
        break missingId;
      }

      id = R.id.combats_won_label;
      TextView combatsWonLabel = ViewBindings.findChildViewById(rootView, id);
      if (combatsWonLabel == null) {
        break missingId;
      }

      // layoutRoulette is checked before the roulette text views, but each of them is still
      // searched from the root, not from inside this layout.
      id = R.id.layout_roulette;
      LinearLayout layoutRoulette = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoulette == null) {
        break missingId;
      }

      id = R.id.roulette_bet;
      TextView rouletteBet = ViewBindings.findChildViewById(rootView, id);
      if (rouletteBet == null) {
        break missingId;
      }

      id = R.id.roulette_bet_label;
      TextView rouletteBetLabel = ViewBindings.findChildViewById(rootView, id);
      if (rouletteBetLabel == null) {
        break missingId;
      }

      id = R.id.roulette_won;
      TextView rouletteWon = ViewBindings.findChildViewById(rootView, id);
      if (rouletteWon == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return means all seventeen views were found.
      id = R.id.roulette_won_label;
      TextView rouletteWonLabel = ViewBindings.findChildViewById(rootView, id);
      if (rouletteWonLabel == null) {
        break missingId;
      }

      // The root cast happens only after every lookup succeeds, so a missing child is reported
      // before a wrong root type.
      return new PlayerStatsBinding((LinearLayout) rootView, cardGamesLost, cardGamesLostLabel,
          cardGamesPlayed, cardGamesPlayedLabel, cardGamesWon, cardGamesWonLabel, combatsFought,
          combatsFoughtLabel, combatsLost, combatsLostLabel, combatsWon, combatsWonLabel,
          layoutRoulette, rouletteBet, rouletteBetLabel, rouletteWon, rouletteWonLabel);
    }
    // Reached only through a break, so id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
