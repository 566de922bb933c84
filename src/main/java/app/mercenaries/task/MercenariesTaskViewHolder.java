/*
 * Draws one mercenaries task row and turns its button clicks into action objects for the item
 * listener. bindItem picks a method by task subtype. Each method first sets the visibility of the
 * battle section, the accept section and the message text, then fills in text or click handlers.
 * RecyclerView reuses holders, and that full visibility reset is what keeps a row from showing
 * leftovers of the task it displayed before. Clicks become AcceptTaskAction, StartTaskAction or
 * AutoBattleAction, each carrying a URL from the bound task.
 */
package app.mercenaries.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ThrottledListenersKt;
import app.ui.binding.BattleDialogBinding;
import app.ui.extensions.ViewUtils;
import adapter.ItemListener;
import kotlin.Unit;

public final class MercenariesTaskViewHolder extends RecyclerView.ViewHolder {
    /**
     * View binding for the row layout, created once per holder in the constructor and reused for
     * every bind.
     */
    private final BattleDialogBinding binding;

    public MercenariesTaskViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        BattleDialogBinding bind = BattleDialogBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
    }

    /**
     * Accept row: only the accept section is visible, and its description and button label come
     * from the task.
     */
    private final void bindAcceptTask(final MercenariesTask.AcceptTask acceptTask, final ItemListener itemListener) {
        LinearLayout layoutBattle = this.binding.battleLayout;
        Intrinsics.checkNotNullExpressionValue(layoutBattle, "layoutBattle");
        ViewUtils.setVisible(layoutBattle, false);
        LinearLayout layoutAccept = this.binding.acceptLayout;
        Intrinsics.checkNotNullExpressionValue(layoutAccept, "layoutAccept");
        ViewUtils.setVisible(layoutAccept, true);
        TextView textMessage = this.binding.messageText;
        Intrinsics.checkNotNullExpressionValue(textMessage, "textMessage");
        ViewUtils.setVisible(textMessage, false);
        this.binding.descriptionText.setText(acceptTask.getDescription());
        this.binding.acceptText.setText(acceptTask.getAcceptTaskText());
        TextView textButtonAccept = this.binding.acceptText;
        Intrinsics.checkNotNullExpressionValue(textButtonAccept, "textButtonAccept");
        // The handler captures this call's task, so the action carries the URL of the task bound
        // here.
        ThrottledListenersKt.setThrottledClickListener(textButtonAccept, new kotlin.jvm.functions.Function1<View, Unit>() {
            @Override
            public Unit invoke(View clicked) {
                View view = (View) clicked;
                Intrinsics.checkNotNullParameter(view, "it");
                itemListener.onItemClick(new AcceptTaskAction(acceptTask.getAcceptTaskUrl()));
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Battle row: only the battle section is visible. It has a start button, plus an auto-battle
     * button shown only when the task has an auto-battle URL.
     */
    private final void bindBattleTask(final MercenariesTask.BattleTask battleTask, final ItemListener itemListener) {
        LinearLayout layoutBattle = this.binding.battleLayout;
        Intrinsics.checkNotNullExpressionValue(layoutBattle, "layoutBattle");
        ViewUtils.setVisible(layoutBattle, true);
        LinearLayout layoutAccept = this.binding.acceptLayout;
        Intrinsics.checkNotNullExpressionValue(layoutAccept, "layoutAccept");
        ViewUtils.setVisible(layoutAccept, false);
        TextView textMessage = this.binding.messageText;
        Intrinsics.checkNotNullExpressionValue(textMessage, "textMessage");
        ViewUtils.setVisible(textMessage, false);
        TextView textButtonStart = this.binding.startText;
        Intrinsics.checkNotNullExpressionValue(textButtonStart, "textButtonStart");
        ThrottledListenersKt.setThrottledClickListener(textButtonStart, new kotlin.jvm.functions.Function1<View, Unit>() {
            @Override
            public Unit invoke(View clicked) {
                View view = (View) clicked;
                Intrinsics.checkNotNullParameter(view, "it");
                // Sends the required start URL. No label text is set for this button, so it keeps
                // the text the layout gives it.
                itemListener.onItemClick(new StartTaskAction(battleTask.getStartTaskUrl()));
                return Unit.INSTANCE;
            }
        });
        // Example: an auto-battle URL "a" shows the button and wires it to send
        // AutoBattleAction("a"). A null URL skips to the hiding step below.
        if (battleTask.getAutoBattleUrl() != null) {
            TextView textButtonAutoBattle = this.binding.autoBattleText;
            Intrinsics.checkNotNullExpressionValue(textButtonAutoBattle, "textButtonAutoBattle");
            ViewUtils.setVisible(textButtonAutoBattle, true);
            TextView autoBattleButton = this.binding.autoBattleText;
            Intrinsics.checkNotNullExpressionValue(autoBattleButton, "textButtonAutoBattle");
            ThrottledListenersKt.setThrottledClickListener(autoBattleButton, new kotlin.jvm.functions.Function1<View, Unit>() {
                @Override
                public Unit invoke(View clicked) {
                    View view = (View) clicked;
                    Intrinsics.checkNotNullParameter(view, "it");
                    itemListener.onItemClick(new AutoBattleAction(battleTask.getAutoBattleUrl()));
                    return Unit.INSTANCE;
                }
            });
            // Returning here keeps the hiding step below from undoing the visibility just set.
            return;
        }
        // Hiding is needed because a reused holder may still show this button from an earlier
        // battle task.
        TextView textButtonAutoBattle = this.binding.autoBattleText;
        Intrinsics.checkNotNullExpressionValue(textButtonAutoBattle, "textButtonAutoBattle");
        ViewUtils.setVisible(textButtonAutoBattle, false);
    }

    /**
     * DiffLocationTask row: both sections are hidden, the message text shows the task's message,
     * and no clicks are wired.
     */
    private final void bindDiffLocation(MercenariesTask.DiffLocationTask diffLocationTask) {
        LinearLayout layoutBattle = this.binding.battleLayout;
        Intrinsics.checkNotNullExpressionValue(layoutBattle, "layoutBattle");
        ViewUtils.setVisible(layoutBattle, false);
        LinearLayout layoutAccept = this.binding.acceptLayout;
        Intrinsics.checkNotNullExpressionValue(layoutAccept, "layoutAccept");
        ViewUtils.setVisible(layoutAccept, false);
        TextView textMessage = this.binding.messageText;
        Intrinsics.checkNotNullExpressionValue(textMessage, "textMessage");
        ViewUtils.setVisible(textMessage, true);
        this.binding.messageText.setText(diffLocationTask.getMessage());
    }

    /**
     * Warning row: same layout state as the DiffLocationTask row; only the source of the text
     * differs.
     */
    private final void bindWarning(MercenariesTask.WarningTask warningTask) {
        LinearLayout layoutBattle = this.binding.battleLayout;
        Intrinsics.checkNotNullExpressionValue(layoutBattle, "layoutBattle");
        ViewUtils.setVisible(layoutBattle, false);
        LinearLayout layoutAccept = this.binding.acceptLayout;
        Intrinsics.checkNotNullExpressionValue(layoutAccept, "layoutAccept");
        ViewUtils.setVisible(layoutAccept, false);
        TextView textMessage = this.binding.messageText;
        Intrinsics.checkNotNullExpressionValue(textMessage, "textMessage");
        ViewUtils.setVisible(textMessage, true);
        this.binding.messageText.setText(warningTask.getWarning());
    }

    /**
     * Checks both arguments for null, then dispatches on subtype. A MercenariesTask of any other
     * subtype falls through all branches and leaves the views as they were.
     */
    public final void bindItem(MercenariesTask mercenariesTask, ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(mercenariesTask, "item");
        Intrinsics.checkNotNullParameter(itemListener, "listener");
        if (mercenariesTask instanceof MercenariesTask.BattleTask) {
            bindBattleTask((MercenariesTask.BattleTask) mercenariesTask, itemListener);
        } else if (mercenariesTask instanceof MercenariesTask.AcceptTask) {
            bindAcceptTask((MercenariesTask.AcceptTask) mercenariesTask, itemListener);
        } else if (mercenariesTask instanceof MercenariesTask.WarningTask) {
            bindWarning((MercenariesTask.WarningTask) mercenariesTask);
        } else if (mercenariesTask instanceof MercenariesTask.DiffLocationTask) {
            bindDiffLocation((MercenariesTask.DiffLocationTask) mercenariesTask);
        }
    }
}
