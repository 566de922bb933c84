package app.mercenaries.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import jd.l_2;

import app.ui.ThrottledListenersKt;
import app.ui.binding.BattleDialogBinding;
import app.ui.extensions.ViewUtils;
import adapter.ItemListener;
import wc.y_2;

/**
 * One holder serves all task kinds. Each bind method sets the visibility of every section because
 * a recycled row may still show another kind.
 */
public final class MercenariesTaskViewHolder extends RecyclerView.ViewHolder {
    private final BattleDialogBinding binding;

    public MercenariesTaskViewHolder(View view) {
        super(view);
        l_2.e(view, "view");
        BattleDialogBinding bind = BattleDialogBinding.bind(view);
        l_2.d(bind, "bind(view)");
        this.binding = bind;
    }

    /**
     * Shows only the accept section, with the task's description and button text.
     */
    private final void bindAcceptTask(final MercenariesTask.AcceptTask acceptTask, final ItemListener itemListener) {
        LinearLayout layoutBattle = this.binding.layoutBattle;
        l_2.d(layoutBattle, "layoutBattle");
        ViewUtils.setVisible(layoutBattle, false);
        LinearLayout layoutAccept = this.binding.layoutAccept;
        l_2.d(layoutAccept, "layoutAccept");
        ViewUtils.setVisible(layoutAccept, true);
        TextView textMessage = this.binding.textMessage;
        l_2.d(textMessage, "textMessage");
        ViewUtils.setVisible(textMessage, false);
        this.binding.textDescription.setText(acceptTask.getDescription());
        this.binding.textButtonAccept.setText(acceptTask.getAcceptTaskText());
        TextView textButtonAccept = this.binding.textButtonAccept;
        l_2.d(textButtonAccept, "textButtonAccept");
        // A click sends AcceptTaskAction carrying this task's accept URL.
        ThrottledListenersKt.setThrottledClickListener(textButtonAccept, new id.l_2() {
            @Override
            public Object r(Object clicked) {
                View view = (View) clicked;
                l_2.e(view, "it");
                itemListener.onItemClick(new AcceptTaskAction(acceptTask.getAcceptTaskUrl()));
                return y_2.a;
            }
        });
    }

    /**
     * Shows only the battle section. Start and auto-battle texts come from the layout, not from
     * the task.
     */
    private final void bindBattleTask(final MercenariesTask.BattleTask battleTask, final ItemListener itemListener) {
        LinearLayout layoutBattle = this.binding.layoutBattle;
        l_2.d(layoutBattle, "layoutBattle");
        ViewUtils.setVisible(layoutBattle, true);
        LinearLayout layoutAccept = this.binding.layoutAccept;
        l_2.d(layoutAccept, "layoutAccept");
        ViewUtils.setVisible(layoutAccept, false);
        TextView textMessage = this.binding.textMessage;
        l_2.d(textMessage, "textMessage");
        ViewUtils.setVisible(textMessage, false);
        TextView textButtonStart = this.binding.textButtonStart;
        l_2.d(textButtonStart, "textButtonStart");
        ThrottledListenersKt.setThrottledClickListener(textButtonStart, new id.l_2() {
            @Override
            public Object r(Object clicked) {
                View view = (View) clicked;
                l_2.e(view, "it");
                itemListener.onItemClick(new StartTaskAction(battleTask.getStartTaskUrl()));
                return y_2.a;
            }
        });
        // The auto-battle button is shown and wired only when a URL exists; otherwise it is hidden
        // below.
        if (battleTask.getAutoBattleUrl() != null) {
            TextView textButtonAutoBattle = this.binding.textButtonAutoBattle;
            l_2.d(textButtonAutoBattle, "textButtonAutoBattle");
            ViewUtils.setVisible(textButtonAutoBattle, true);
            TextView autoBattleButton = this.binding.textButtonAutoBattle;
            l_2.d(autoBattleButton, "textButtonAutoBattle");
            ThrottledListenersKt.setThrottledClickListener(autoBattleButton, new id.l_2() {
                @Override
                public Object r(Object clicked) {
                    View view = (View) clicked;
                    l_2.e(view, "it");
                    itemListener.onItemClick(new AutoBattleAction(battleTask.getAutoBattleUrl()));
                    return y_2.a;
                }
            });
            // Returning here skips the hiding step for the auto-battle button.
            return;
        }
        TextView textButtonAutoBattle = this.binding.textButtonAutoBattle;
        l_2.d(textButtonAutoBattle, "textButtonAutoBattle");
        ViewUtils.setVisible(textButtonAutoBattle, false);
    }

    /**
     * Shows only the message text, filled from the task's message.
     */
    private final void bindDiffLocation(MercenariesTask.DiffLocationTask diffLocationTask) {
        LinearLayout layoutBattle = this.binding.layoutBattle;
        l_2.d(layoutBattle, "layoutBattle");
        ViewUtils.setVisible(layoutBattle, false);
        LinearLayout layoutAccept = this.binding.layoutAccept;
        l_2.d(layoutAccept, "layoutAccept");
        ViewUtils.setVisible(layoutAccept, false);
        TextView textMessage = this.binding.textMessage;
        l_2.d(textMessage, "textMessage");
        ViewUtils.setVisible(textMessage, true);
        this.binding.textMessage.setText(diffLocationTask.getMessage());
    }

    /**
     * Shows only the message text, filled from the warning.
     */
    private final void bindWarning(MercenariesTask.WarningTask warningTask) {
        LinearLayout layoutBattle = this.binding.layoutBattle;
        l_2.d(layoutBattle, "layoutBattle");
        ViewUtils.setVisible(layoutBattle, false);
        LinearLayout layoutAccept = this.binding.layoutAccept;
        l_2.d(layoutAccept, "layoutAccept");
        ViewUtils.setVisible(layoutAccept, false);
        TextView textMessage = this.binding.textMessage;
        l_2.d(textMessage, "textMessage");
        ViewUtils.setVisible(textMessage, true);
        this.binding.textMessage.setText(warningTask.getWarning());
    }

    /**
     * Dispatches on the concrete kind. An unknown subclass changes nothing, so the row keeps its
     * previous content.
     */
    public final void bindItem(MercenariesTask mercenariesTask, ItemListener itemListener) {
        l_2.e(mercenariesTask, "item");
        l_2.e(itemListener, "listener");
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
