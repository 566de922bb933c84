/*
 * Fills one card-game request row with the player's name and guild level, plus three throttled
 * click targets. Tapping the player block reports a PlayerRef, and the accept and decline buttons
 * report an AcceptUrlAction and a DeclineUrlAction, all through one ItemListener. The binding is
 * looked up once per holder, and each bind creates new actions that capture the request being
 * shown.
 */
package app.gamerequest;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemListener;
import app.ui.ThrottledListenersKt;
import app.ui.binding.TavernLotBinding;
import app.ui.extensions.TextViewUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewHolder заявки на карточную игру с кнопками принятия и отклонения.
 */
public final class AcceptRequestViewHolder extends RecyclerView.ViewHolder {
    private final TavernLotBinding binding;

    public AcceptRequestViewHolder(View itemView) {
        super(itemView);
        TavernLotBinding binding = TavernLotBinding.bind(itemView);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        this.binding = binding;
    }

    public final void bind(AcceptRequest acceptRequest, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(acceptRequest, "item");
        Intrinsics.checkNotNullParameter(itemListener, "listener");

        TavernLotBinding tavernLotBinding = this.binding;

        TextView textView = tavernLotBinding.itemPlayerTavern.textName;
        Intrinsics.checkNotNullExpressionValue(textView, "itemPlayerTavern.textName");
        TextViewUtils.applyLetterSpacing(textView);

        // The level text is shown as given in parentheses: name "Ann" with level "5" gives "Ann
        // (5)".
        String playerName = acceptRequest.getPlayerName() + " (" + acceptRequest.getPlayerLevelGamblersGuild() + ")";
        tavernLotBinding.itemPlayerTavern.textName.setText(playerName);

        LinearLayout root = tavernLotBinding.itemPlayerTavern.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "itemPlayerTavern.root");
        // The whole player block is a click target of its own, separate from the two buttons, and
        // reports the requester's player id.
        ThrottledListenersKt.setThrottledClickListener(root, new RootClickAction(itemListener, acceptRequest));

        TextView acceptButton = tavernLotBinding.acceptButton;
        Intrinsics.checkNotNullExpressionValue(acceptButton, "acceptButton");
        ThrottledListenersKt.setThrottledClickListener(acceptButton, new AcceptClickAction(itemListener, acceptRequest));

        TextView declineButton = tavernLotBinding.declineButton;
        Intrinsics.checkNotNullExpressionValue(declineButton, "declineButton");
        ThrottledListenersKt.setThrottledClickListener(declineButton, new DeclineClickAction(itemListener, acceptRequest));
    }
}
