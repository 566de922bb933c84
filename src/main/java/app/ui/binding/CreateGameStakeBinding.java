/*
 * Exposes the game-stake creation form under a LinearLayout root: three HeroesSpinner controls for
 * timer, type and stake, a stake label and a create text button. bind fetches the five children by
 * id in alphabetical order of id name and returns a binding only when all are present; otherwise
 * it throws naming the first absent id. The create_text_button id is also used by the battle form
 * binding, and each bind searches only under the root it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;
import com.nordenor.as.heroeswm.ui.custom.views.HeroesSpinner;

public final class CreateGameStakeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTextButton;

  @NonNull
  public final HeroesSpinner gameTimerSpinner;

  @NonNull
  public final HeroesSpinner gameTypeSpinner;

  @NonNull
  public final TextView stakeLabel;

  @NonNull
  public final HeroesSpinner stakeSpinner;

  /**
   * Three HeroesSpinner and two TextView parameters are positional, so a swap among same-typed
   * ones at the call in bind compiles but misassigns the fields.
   */
  private CreateGameStakeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createTextButton, @NonNull HeroesSpinner gameTimerSpinner,
      @NonNull HeroesSpinner gameTypeSpinner, @NonNull TextView stakeLabel,
      @NonNull HeroesSpinner stakeSpinner) {
    this.rootView = rootView;
    this.createTextButton = createTextButton;
    this.gameTimerSpinner = gameTimerSpinner;
    this.gameTypeSpinner = gameTypeSpinner;
    this.stakeLabel = stakeLabel;
    this.stakeSpinner = stakeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateGameStakeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // With stake_label missing, the three earlier lookups succeed, id is R.id.stake_label at the
    // break, and stake_spinner is never checked.
    missingId: {
      id = R.id.create_text_button;
      TextView createTextButton = ViewBindings.findChildViewById(rootView, id);
      if (createTextButton == null) {
        break missingId;
      }

      id = R.id.game_timer_spinner;
      HeroesSpinner gameTimerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gameTimerSpinner == null) {
        break missingId;
      }

      id = R.id.game_type_spinner;
      HeroesSpinner gameTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeSpinner == null) {
        break missingId;
      }

      id = R.id.stake_label;
      TextView stakeLabel = ViewBindings.findChildViewById(rootView, id);
      if (stakeLabel == null) {
        break missingId;
      }

      id = R.id.stake_spinner;
      HeroesSpinner stakeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (stakeSpinner == null) {
        break missingId;
      }

      return new CreateGameStakeBinding((LinearLayout) rootView, createTextButton, gameTimerSpinner,
          gameTypeSpinner, stakeLabel, stakeSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
