/*
 * Builds the reset panel binding in two levels. bind looks up each stat row container by id and
 * hands it to CharacteristicBinding.bind. It then stores the resulting nested bindings with the
 * image, the points text and the separators. Lookups run in a fixed sequence, and the first absent
 * id ends bind with a NullPointerException that names that id. The nested bind calls are
 * interleaved with the lookups, so each row is bound as soon as its container is found, before the
 * next id is checked. getRoot returns the LinearLayout given to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a reset panel under a LinearLayout root. It holds a reset image, nine stat rows each
 * bound through CharacteristicBinding, an available-points text and three separators.
 */
public final class ItemResetBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to LinearLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView resetImage;

  @NonNull
  public final CharacteristicBinding ammunitionPoints;

  @NonNull
  public final CharacteristicBinding attack;

  @NonNull
  public final CharacteristicBinding defence;

  @NonNull
  public final CharacteristicBinding extraEffects;

  @NonNull
  public final CharacteristicBinding initiative;

  @NonNull
  public final CharacteristicBinding knowledge;

  @NonNull
  public final CharacteristicBinding luck;

  @NonNull
  public final CharacteristicBinding morale;

  @NonNull
  public final CharacteristicBinding spellPower;

  @NonNull
  public final TextView availablePoints;

  /**
   * The three separators are typed as plain View, so any widget type in the layout satisfies them.
   * Only the presence of their ids is checked.
   */
  @NonNull
  public final View separatorAmmunition;

  @NonNull
  public final View separatorExtraEffects;

  @NonNull
  public final View separatorReset;

  private ItemResetBinding(@NonNull LinearLayout rootView, @NonNull ImageView resetImage,
      @NonNull CharacteristicBinding ammunitionPoints, @NonNull CharacteristicBinding attack,
      @NonNull CharacteristicBinding defence, @NonNull CharacteristicBinding extraEffects,
      @NonNull CharacteristicBinding initiative, @NonNull CharacteristicBinding knowledge,
      @NonNull CharacteristicBinding luck, @NonNull CharacteristicBinding morale,
      @NonNull CharacteristicBinding spellPower, @NonNull TextView availablePoints,
      @NonNull View separatorAmmunition, @NonNull View separatorExtraEffects,
      @NonNull View separatorReset) {
    this.rootView = rootView;
    this.resetImage = resetImage;
    this.ammunitionPoints = ammunitionPoints;
    this.attack = attack;
    this.defence = defence;
    this.extraEffects = extraEffects;
    this.initiative = initiative;
    this.knowledge = knowledge;
    this.luck = luck;
    this.morale = morale;
    this.spellPower = spellPower;
    this.availablePoints = availablePoints;
    this.separatorAmmunition = separatorAmmunition;
    this.separatorExtraEffects = separatorExtraEffects;
    this.separatorReset = separatorReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The order is the reset image, then nine stat containers, then the points text, then the
   * separators for ammunition, extra effects and reset. With 13 required ids, the first null among
   * them decides which name appears in the exception.
   */
  @NonNull
  public static ItemResetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break here jumps straight to the throw after this block. Nested bindings already built for
    // earlier rows are then dropped with no result returned.
    missingId: {
      id = R.id.image_reset;
      ImageView resetImage = ViewBindings.findChildViewById(rootView, id);
      if (resetImage == null) {
        break missingId;
      }

      // The container is fetched as a plain View because only its id is checked here. Its own
      // children are resolved by the nested bind on the next step.
      id = R.id.item_ammunition_points;
      View itemAmmunitionPoints = ViewBindings.findChildViewById(rootView, id);
      if (itemAmmunitionPoints == null) {
        break missingId;
      }
      // Runs only after the container is known to be non-null. Any requirement it places on the
      // container's children applies before the next id, item_attack, is looked up.
      CharacteristicBinding binding_ammunitionPoints = CharacteristicBinding.bind(itemAmmunitionPoints);

      id = R.id.item_attack;
      View itemAttack = ViewBindings.findChildViewById(rootView, id);
      if (itemAttack == null) {
        break missingId;
      }
      CharacteristicBinding binding_attack = CharacteristicBinding.bind(itemAttack);

      id = R.id.item_defence;
      View itemDefence = ViewBindings.findChildViewById(rootView, id);
      if (itemDefence == null) {
        break missingId;
      }
      CharacteristicBinding binding_defence = CharacteristicBinding.bind(itemDefence);

      id = R.id.item_extra_effects;
      View itemExtraEffects = ViewBindings.findChildViewById(rootView, id);
      if (itemExtraEffects == null) {
        break missingId;
      }
      CharacteristicBinding binding_extraEffects = CharacteristicBinding.bind(itemExtraEffects);

      id = R.id.item_initiative;
      View itemInitiative = ViewBindings.findChildViewById(rootView, id);
      if (itemInitiative == null) {
        break missingId;
      }
      CharacteristicBinding binding_initiative = CharacteristicBinding.bind(itemInitiative);

      id = R.id.item_knowledge;
      View itemKnowledge = ViewBindings.findChildViewById(rootView, id);
      if (itemKnowledge == null) {
        break missingId;
      }
      CharacteristicBinding binding_knowledge = CharacteristicBinding.bind(itemKnowledge);

      id = R.id.item_luck;
      View itemLuck = ViewBindings.findChildViewById(rootView, id);
      if (itemLuck == null) {
        break missingId;
      }
      CharacteristicBinding binding_luck = CharacteristicBinding.bind(itemLuck);

      id = R.id.item_morale;
      View itemMorale = ViewBindings.findChildViewById(rootView, id);
      if (itemMorale == null) {
        break missingId;
      }
      CharacteristicBinding binding_morale = CharacteristicBinding.bind(itemMorale);

      id = R.id.item_spell_power;
      View itemSpellPower = ViewBindings.findChildViewById(rootView, id);
      if (itemSpellPower == null) {
        break missingId;
      }
      CharacteristicBinding binding_spellPower = CharacteristicBinding.bind(itemSpellPower);

      // From here on the lookups return plain views stored directly, and no further nested binding
      // is created.
      id = R.id.text_available_points;
      TextView availablePoints = ViewBindings.findChildViewById(rootView, id);
      if (availablePoints == null) {
        break missingId;
      }

      // Separator ids use a view_separator_ prefix, and the ammunition one ends in _points, while
      // the field drops that suffix.
      id = R.id.view_separator_ammunition_points;
      View separatorAmmunition = ViewBindings.findChildViewById(rootView, id);
      if (separatorAmmunition == null) {
        break missingId;
      }

      id = R.id.view_separator_extra_effects;
      View separatorExtraEffects = ViewBindings.findChildViewById(rootView, id);
      if (separatorExtraEffects == null) {
        break missingId;
      }

      id = R.id.view_separator_reset;
      View separatorReset = ViewBindings.findChildViewById(rootView, id);
      if (separatorReset == null) {
        break missingId;
      }

      // Nine CharacteristicBinding arguments sit side by side in positional order. A swapped pair
      // compiles but binds a row to the wrong stat. The root must be a LinearLayout.
      return new ItemResetBinding((LinearLayout) rootView, resetImage, binding_ammunitionPoints,
          binding_attack, binding_defence, binding_extraEffects, binding_initiative,
          binding_knowledge, binding_luck, binding_morale, binding_spellPower, availablePoints,
          separatorAmmunition, separatorExtraEffects, separatorReset);
    }
    // id still holds the value set just before the failing lookup. If item_luck is absent, for
    // example, the message names item_luck, and the ids after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
