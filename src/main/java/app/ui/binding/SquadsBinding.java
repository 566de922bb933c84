/*
 * Binds a squad panel whose ConstraintLayout root holds seven squad slots and six separators. bind
 * finds each slot container by id and wraps it immediately with SquadBinding.bind. It then finds
 * the separators, and finally builds the instance through a private constructor whose parameters
 * follow the same order. The first missing id stops bind with a NullPointerException naming that
 * id. getRoot returns the ConstraintLayout given to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SquadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters and lookups all list the squads as fifth, first, fourth,
   * second, seventh, sixth, third, not in numeric order. Keep the three sequences matched when
   * adding or moving one.
   */
  @NonNull
  public final SquadBinding fifthSquad;

  @NonNull
  public final SquadBinding firstSquad;

  @NonNull
  public final SquadBinding fourthSquad;

  @NonNull
  public final SquadBinding secondSquad;

  @NonNull
  public final SquadBinding seventhSquad;

  @NonNull
  public final SquadBinding sixthSquad;

  @NonNull
  public final SquadBinding thirdSquad;

  /**
   * There are six separators for seven squads. None is named seventh, and bind checks exactly
   * these six.
   */
  @NonNull
  public final View separatorFifth;

  @NonNull
  public final View separatorFirst;

  @NonNull
  public final View separatorFourth;

  @NonNull
  public final View separatorSecond;

  @NonNull
  public final View separatorSixth;

  @NonNull
  public final View separatorThird;

  /**
   * All seven SquadBinding parameters share a type, as do all six View parameters. A misordered
   * argument compiles and silently attaches the wrong squad or separator to a field.
   */
  private SquadsBinding(@NonNull ConstraintLayout rootView, @NonNull SquadBinding fifthSquad,
      @NonNull SquadBinding firstSquad, @NonNull SquadBinding fourthSquad,
      @NonNull SquadBinding secondSquad, @NonNull SquadBinding seventhSquad,
      @NonNull SquadBinding sixthSquad, @NonNull SquadBinding thirdSquad,
      @NonNull View separatorFifth, @NonNull View separatorFirst, @NonNull View separatorFourth,
      @NonNull View separatorSecond, @NonNull View separatorSixth, @NonNull View separatorThird) {
    this.rootView = rootView;
    this.fifthSquad = fifthSquad;
    this.firstSquad = firstSquad;
    this.fourthSquad = fourthSquad;
    this.secondSquad = secondSquad;
    this.seventhSquad = seventhSquad;
    this.sixthSquad = sixthSquad;
    this.thirdSquad = thirdSquad;
    this.separatorFifth = separatorFifth;
    this.separatorFirst = separatorFirst;
    this.separatorFourth = separatorFourth;
    this.separatorSecond = separatorSecond;
    this.separatorSixth = separatorSixth;
    this.separatorThird = separatorThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The 13 ids are checked in the order written, the squads first and then the separators. The
   * cast to ConstraintLayout happens at the return, after every lookup has succeeded.
   */
  @NonNull
  public static SquadsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Every break in this block jumps past the return to the throw, so that throw reports a
    // missing view and nothing else.
    missingId: {
      id = R.id.fifth_squad;
      View fifthSquad = ViewBindings.findChildViewById(rootView, id);
      if (fifthSquad == null) {
        break missingId;
      }
      // The nested bind runs as soon as the fifth squad container is found, before first_squad is
      // looked up. A problem inside that slot surfaces ahead of any check on later ids.
      SquadBinding binding_fifthSquad = SquadBinding.bind(fifthSquad);

      id = R.id.first_squad;
      View firstSquad = ViewBindings.findChildViewById(rootView, id);
      if (firstSquad == null) {
        break missingId;
      }
      SquadBinding binding_firstSquad = SquadBinding.bind(firstSquad);

      id = R.id.fourth_squad;
      View fourthSquad = ViewBindings.findChildViewById(rootView, id);
      if (fourthSquad == null) {
        break missingId;
      }
      SquadBinding binding_fourthSquad = SquadBinding.bind(fourthSquad);

      id = R.id.second_squad;
      View secondSquad = ViewBindings.findChildViewById(rootView, id);
      if (secondSquad == null) {
        break missingId;
      }
      SquadBinding binding_secondSquad = SquadBinding.bind(secondSquad);

      id = R.id.seventh_squad;
      View seventhSquad = ViewBindings.findChildViewById(rootView, id);
      if (seventhSquad == null) {
        break missingId;
      }
      SquadBinding binding_seventhSquad = SquadBinding.bind(seventhSquad);

      id = R.id.sixth_squad;
      View sixthSquad = ViewBindings.findChildViewById(rootView, id);
      if (sixthSquad == null) {
        break missingId;
      }
      SquadBinding binding_sixthSquad = SquadBinding.bind(sixthSquad);

      id = R.id.third_squad;
      View thirdSquad = ViewBindings.findChildViewById(rootView, id);
      if (thirdSquad == null) {
        break missingId;
      }
      SquadBinding binding_thirdSquad = SquadBinding.bind(thirdSquad);

      // Separators are stored as found, with no nested binding. If any squad container were
      // missing, these lookups would never run.
      id = R.id.view_separator_fifth;
      View separatorFifth = ViewBindings.findChildViewById(rootView, id);
      if (separatorFifth == null) {
        break missingId;
      }

      id = R.id.view_separator_first;
      View separatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (separatorFirst == null) {
        break missingId;
      }

      id = R.id.view_separator_fourth;
      View separatorFourth = ViewBindings.findChildViewById(rootView, id);
      if (separatorFourth == null) {
        break missingId;
      }

      id = R.id.view_separator_second;
      View separatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (separatorSecond == null) {
        break missingId;
      }

      id = R.id.view_separator_sixth;
      View separatorSixth = ViewBindings.findChildViewById(rootView, id);
      if (separatorSixth == null) {
        break missingId;
      }

      id = R.id.view_separator_third;
      View separatorThird = ViewBindings.findChildViewById(rootView, id);
      if (separatorThird == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter list exactly, which lists
      // the squads fifth, first, fourth, second, seventh, sixth, third.
      return new SquadsBinding((ConstraintLayout) rootView, binding_fifthSquad, binding_firstSquad,
          binding_fourthSquad, binding_secondSquad, binding_seventhSquad, binding_sixthSquad,
          binding_thirdSquad, separatorFifth, separatorFirst, separatorFourth, separatorSecond,
          separatorSixth, separatorThird);
    }
    // id is whichever of the 13 ids was being looked up when the null occurred. For example, a
    // layout lacking view_separator_third but otherwise complete reports that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
