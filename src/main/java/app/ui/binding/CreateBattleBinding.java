/*
 * Gives typed access to the battle-creation form under a LinearLayout root: nine HeroesSpinner
 * controls, a description TextInputEditText with a TextInputLayout and a LinearLayout, a create
 * text button and two labels. bind looks each child up by resource id in alphabetical order of id
 * name. It stops at the first child that is absent and turns that id into its resource name for
 * the exception message. Callers then read the public final fields directly, and getRoot hands
 * back the root for attaching to a window or parent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.nordenor.as.heroeswm.R;
import com.nordenor.as.heroeswm.ui.custom.views.HeroesSpinner;

public final class CreateBattleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeroesSpinner battleTimerSpinner;

  @NonNull
  public final HeroesSpinner beginsInSpinner;

  @NonNull
  public final TextView createTextButton;

  /**
   * Found under R.id.edit_description, the one field here whose name reverses its id's word order,
   * so search by id when tracing it from the layout.
   */
  @NonNull
  public final TextInputEditText descriptionEdit;

  @NonNull
  public final LinearLayout layoutDescription;

  @NonNull
  public final HeroesSpinner maxLevelSpinner;

  @NonNull
  public final HeroesSpinner minLevelSpinner;

  @NonNull
  public final HeroesSpinner opponentMaxLevelSpinner;

  @NonNull
  public final HeroesSpinner opponentMinLevelSpinner;

  @NonNull
  public final HeroesSpinner opponentTeamSizeSpinner;

  @NonNull
  public final HeroesSpinner teamAllocationSpinner;

  @NonNull
  public final HeroesSpinner teamSizeSpinner;

  @NonNull
  public final TextView textVsLevel;

  @NonNull
  public final TextView textVsTeamSize;

  /**
   * Parameters are positional and nine share the HeroesSpinner type, so reordering them at the
   * call in bind compiles silently yet swaps which spinner each field holds; keep the call and
   * this list in step when adding a view.
   */
  private CreateBattleBinding(@NonNull LinearLayout rootView,
      @NonNull HeroesSpinner battleTimerSpinner, @NonNull HeroesSpinner beginsInSpinner,
      @NonNull TextView createTextButton, @NonNull TextInputEditText descriptionEdit,
      @NonNull TextInputLayout inputLayoutDescription, @NonNull LinearLayout layoutDescription,
      @NonNull HeroesSpinner maxLevelSpinner, @NonNull HeroesSpinner minLevelSpinner,
      @NonNull HeroesSpinner opponentMaxLevelSpinner,
      @NonNull HeroesSpinner opponentMinLevelSpinner,
      @NonNull HeroesSpinner opponentTeamSizeSpinner,
      @NonNull HeroesSpinner teamAllocationSpinner, @NonNull HeroesSpinner teamSizeSpinner,
      @NonNull TextView textVsLevel, @NonNull TextView textVsTeamSize) {
    this.rootView = rootView;
    this.battleTimerSpinner = battleTimerSpinner;
    this.beginsInSpinner = beginsInSpinner;
    this.createTextButton = createTextButton;
    this.descriptionEdit = descriptionEdit;
    this.layoutDescription = layoutDescription;
    this.maxLevelSpinner = maxLevelSpinner;
    this.minLevelSpinner = minLevelSpinner;
    this.opponentMaxLevelSpinner = opponentMaxLevelSpinner;
    this.opponentMinLevelSpinner = opponentMinLevelSpinner;
    this.opponentTeamSizeSpinner = opponentTeamSizeSpinner;
    this.teamAllocationSpinner = teamAllocationSpinner;
    this.teamSizeSpinner = teamSizeSpinner;
    this.textVsLevel = textVsLevel;
    this.textVsTeamSize = textVsTeamSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * All fifteen lookups must succeed before the constructor runs, so a partly bound object is
   * never returned.
   */
  @NonNull
  public static CreateBattleBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    // If min_level_spinner and team_size_spinner were both absent, id holds R.id.min_level_spinner
    // at the break, so only that name is reported and team_size_spinner is never looked up; fixing
    // one missing view can reveal the next one on the following run.
    missingId: {
      id = R.id.battle_timer_spinner;
      // A view with this id whose class is not HeroesSpinner fails the implicit cast with
      // ClassCastException, bypassing the missing-view message.
      HeroesSpinner battleTimerSpinner = ViewBindings.findChildViewById(rootView, id);
      if (battleTimerSpinner == null) {
        break missingId;
      }

      id = R.id.begins_in_spinner;
      HeroesSpinner beginsInSpinner = ViewBindings.findChildViewById(rootView, id);
      if (beginsInSpinner == null) {
        break missingId;
      }

      id = R.id.create_text_button;
      TextView createTextButton = ViewBindings.findChildViewById(rootView, id);
      if (createTextButton == null) {
        break missingId;
      }

      id = R.id.edit_description;
      TextInputEditText descriptionEdit = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEdit == null) {
        break missingId;
      }

      id = R.id.input_layout_description;
      TextInputLayout inputLayoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDescription == null) {
        break missingId;
      }

      id = R.id.layout_description;
      LinearLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.max_level_spinner;
      HeroesSpinner maxLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (maxLevelSpinner == null) {
        break missingId;
      }

      id = R.id.min_level_spinner;
      HeroesSpinner minLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (minLevelSpinner == null) {
        break missingId;
      }

      id = R.id.opponent_max_level_spinner;
      HeroesSpinner opponentMaxLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opponentMaxLevelSpinner == null) {
        break missingId;
      }

      id = R.id.opponent_min_level_spinner;
      HeroesSpinner opponentMinLevelSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opponentMinLevelSpinner == null) {
        break missingId;
      }

      id = R.id.opponent_team_size_spinner;
      HeroesSpinner opponentTeamSizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (opponentTeamSizeSpinner == null) {
        break missingId;
      }

      id = R.id.team_allocation_spinner;
      HeroesSpinner teamAllocationSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teamAllocationSpinner == null) {
        break missingId;
      }

      id = R.id.team_size_spinner;
      HeroesSpinner teamSizeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (teamSizeSpinner == null) {
        break missingId;
      }

      id = R.id.text_vs_level;
      TextView textVsLevel = ViewBindings.findChildViewById(rootView, id);
      if (textVsLevel == null) {
        break missingId;
      }

      id = R.id.text_vs_team_size;
      TextView textVsTeamSize = ViewBindings.findChildViewById(rootView, id);
      if (textVsTeamSize == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup passes, so a root of another type
      // fails here with ClassCastException and never reaches the missing-id path.
      return new CreateBattleBinding((LinearLayout) rootView, battleTimerSpinner, beginsInSpinner,
          createTextButton, descriptionEdit, inputLayoutDescription, layoutDescription,
          maxLevelSpinner, minLevelSpinner, opponentMaxLevelSpinner, opponentMinLevelSpinner,
          opponentTeamSizeSpinner, teamAllocationSpinner, teamSizeSpinner, textVsLevel,
          textVsTeamSize);
    }
    // getResourceName yields the full package:type/entry name, so the message names the layout id
    // exactly as declared.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
