/*
 * Binds a LinearLayout hunt panel: three text buttons, a difficulty image, a nested squad view, a
 * buttons layout, an on-the-run section with its text and timer, and a hunt text. bind checks ten
 * IDs in alphabetical order of their names. It builds a SquadBinding from the enemy_squad view as
 * soon as that view is found. The first miss breaks out of the labelled block, so the thrown
 * message names that ID. The instance is created only after every lookup succeeds, so none of its
 * fields is null.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HuntBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView attackButton;

  public final TextView helpButton;

  public final TextView skipHuntButton;

  /**
   * A nested binding over the view with ID enemy_squad. SquadBinding.bind also requires
   * image_squad and text_squad_size inside that view.
   */
  public final SquadBinding enemySquad;

  public final ImageView difficultyImage;

  public final LinearLayout buttonsLayout;

  public final LinearLayout enemyOnTheRunLayout;

  public final TextView enemyOnTheRunText;

  public final TextView enemyOnTheRunTimer;

  public final TextView huntText;

  /**
   * The constructor is private, so bind is the only way to build an instance and the all-present
   * rule always holds.
   */
  private HuntBinding(LinearLayout rootView, TextView attackButton,
      TextView helpButton, TextView skipHuntButton,
      SquadBinding enemySquad, ImageView difficultyImage,
      LinearLayout buttonsLayout, LinearLayout enemyOnTheRunLayout,
      LinearLayout rootLayout, TextView enemyOnTheRunText,
      TextView enemyOnTheRunTimer, TextView huntText) {
    this.rootView = rootView;
    this.attackButton = attackButton;
    this.helpButton = helpButton;
    this.skipHuntButton = skipHuntButton;
    this.enemySquad = enemySquad;
    this.difficultyImage = difficultyImage;
    this.buttonsLayout = buttonsLayout;
    this.enemyOnTheRunLayout = enemyOnTheRunLayout;
    this.enemyOnTheRunText = enemyOnTheRunText;
    this.enemyOnTheRunTimer = enemyOnTheRunTimer;
    this.huntText = huntText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static HuntBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button_attack;
      TextView attackButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (attackButton == null) {
        break missingId;
      }

      id = R.id.button_help;
      TextView helpButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.button_skip_hunt;
      TextView skipHuntButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipHuntButton == null) {
        break missingId;
      }

      id = R.id.enemy_squad;
      // Kept as a plain View because SquadBinding.bind does its own casting. If image_squad or
      // text_squad_size is missing inside it, that bind throws and the lookups below never run.
      View enemySquad = ViewBindings.findChildViewById(rootView, id);
      if (enemySquad == null) {
        break missingId;
      }
      SquadBinding bindingEnemySquad = SquadBinding.bind(enemySquad);

      id = R.id.image_difficulty;
      ImageView difficultyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (difficultyImage == null) {
        break missingId;
      }

      id = R.id.layout_buttons;
      LinearLayout buttonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.layout_enemy_on_the_run;
      LinearLayout enemyOnTheRunLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (enemyOnTheRunLayout == null) {
        break missingId;
      }

      // Casting here means a root that is not a LinearLayout fails with ClassCastException before
      // text_enemy_on_the_run is looked up.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.text_enemy_on_the_run;
      TextView enemyOnTheRunText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enemyOnTheRunText == null) {
        break missingId;
      }

      // The timer and the text are separate children of the on-the-run section, and each one is
      // required on its own.
      id = R.id.text_enemy_on_the_run_timer;
      TextView enemyOnTheRunTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (enemyOnTheRunTimer == null) {
        break missingId;
      }

      id = R.id.text_hunt;
      TextView huntText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (huntText == null) {
        break missingId;
      }

      return new HuntBinding((LinearLayout) rootView, attackButton, helpButton, skipHuntButton,
          bindingEnemySquad, difficultyImage, buttonsLayout, enemyOnTheRunLayout,
          rootLayout, enemyOnTheRunText, enemyOnTheRunTimer, huntText);
    }
    // For example, if image_difficulty is missing, id still holds R.id.image_difficulty, so the
    // message ends in <package>:id/image_difficulty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
