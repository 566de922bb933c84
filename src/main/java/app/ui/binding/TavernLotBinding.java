/*
 * Binds a tavern lot row in a LinearLayout with accept and decline texts and an embedded player
 * item. bind looks up the two texts and then the item container. It hands the container to
 * PlayerTavernItemBinding.bind and passes the result to a private constructor. If one of the three
 * ids is absent, bind throws NullPointerException with that id's name. getRoot returns the
 * LinearLayout passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.nordenor.as.heroeswm.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TavernLotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both action controls are typed as TextView, and nothing here restricts the widget beyond that
   * type.
   */
  @NonNull
  public final TextView acceptButton;

  @NonNull
  public final TextView declineButton;

  @NonNull
  public final PlayerTavernItemBinding itemPlayerTavern;

  private TavernLotBinding(@NonNull LinearLayout rootView, @NonNull TextView acceptButton,
      @NonNull TextView declineButton, @NonNull PlayerTavernItemBinding itemPlayerTavern) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.declineButton = declineButton;
    this.itemPlayerTavern = itemPlayerTavern;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TavernLotBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The lookup order is accept_button, decline_button, item_player_tavern. A break in any step
    // skips both the nested bind and the return.
    missingId: {
      id = R.id.accept_button;
      TextView acceptButton = ViewBindings.findChildViewById(rootView, id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.decline_button;
      TextView declineButton = ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.item_player_tavern;
      View itemPlayerTavern = ViewBindings.findChildViewById(rootView, id);
      if (itemPlayerTavern == null) {
        break missingId;
      }
      // The field is itemPlayerTavern, but the view id is item_player_tavern. The nested binding runs
      // only after that view is found.
      PlayerTavernItemBinding binding_tavernItem = PlayerTavernItemBinding.bind(itemPlayerTavern);

      // acceptButton and declineButton share a type, so their positions here decide which field
      // each one fills.
      return new TavernLotBinding((LinearLayout) rootView, acceptButton, declineButton,
          binding_tavernItem);
    }
    // id names the first of the three ids whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
