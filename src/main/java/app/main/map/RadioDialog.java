/*
 * Shows a single-choice dialog whose views come from one lazily inflated binding that every show
 * call reuses. Each call creates a new Dialog, moves the binding root into it, fills the title and
 * radio options, and wires throttled cancel and accept buttons. Accept passes the checked item to
 * the callback, or null when the dialog was opened without a list. If a list was given but nothing
 * is checked, it shows a warning toast and leaves the dialog open.
 */
package app.main.map;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.dialogs.CommonExtensionsKt;
import kotlin.jvm.functions.Function1;
import app.model.RadioChoiceItem;
import app.ui.ThrottledListenersKt;
import app.ui.binding.PickOptionDialogBinding;
import app.ui.extensions.ContextExtensionsKt;
import app.ui.extensions.DialogUtilsKt;
import app.ui.extensions.ViewUtils;

import com.nordenor.as.heroeswm.R;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

public final class RadioDialog {

    private final Context context;
    /**
     * Inflated on first use and then reused, so the same view tree moves from dialog to dialog
     * across show calls.
     */
    private final Lazy binding;

    public RadioDialog(Context context) {
        super();
        this.context = context;
        binding = LazyKt.lazy(() -> PickOptionDialogBinding.inflate(LayoutInflater.from(this.context)));
    }

    private final PickOptionDialogBinding getBinding() {
        return (PickOptionDialogBinding) this.binding.getValue();
    }

    public final void show(int titleRes, List<RadioChoiceItem> list, Function1<? super RadioChoiceItem, Unit> onConfirmation) {
        Dialog dialog;
        Context dialogContext;
        TextView textView;
        dialog = new Dialog(context);
        // The root may still belong to the previous dialog's window. Android rejects adding a view
        // that already has a parent, so it is detached before setContentView.
        DialogUtilsKt.detachFromParent(getBinding().getRoot());
        dialog.setContentView(getBinding().getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.background_rounded_white_dialog_margin);
        }
        PickOptionDialogBinding binding = getBinding();
        textView = binding.titleText;
        dialogContext = dialog.getContext();
        textView.setText(dialogContext.getString(titleRes));
        if (list != null) {
            ViewUtils.setVisible(binding.radioGroup, true);
            // Clears the options left from an earlier show so that a reused group does not list
            // them twice.
            binding.radioGroup.removeAllViews();
            int index = 0;
            for (Object obj : (Iterable) list) {
                int idx = index + 1;
                RadioChoiceItem item = (RadioChoiceItem) obj;
                RadioGroup radioGroup = binding.radioGroup;
                // The accept handler uses the checked button id as a list index. Ids must
                // therefore match positions: the third option must carry id 2.
                CommonExtensionsKt.addRadioOption(radioGroup, index, item);
                index = idx;
            }
        } else {
            ViewUtils.setVisible(binding.radioGroup, false);
        }
        TextView textButtonCancel = binding.cancelText;
        ThrottledListenersKt.setThrottledClickListener(textButtonCancel, it -> {
            dialog.cancel();
            return Unit.INSTANCE;
        });
        TextView textButtonAccept = binding.acceptText;
        ThrottledListenersKt.setThrottledClickListener(textButtonAccept, it -> {
            // -1 is the value RadioGroup reports when no button is checked.
            if (list != null && binding.radioGroup.getCheckedRadioButtonId() != -1) {
                RadioChoiceItem item = list.get(binding.radioGroup.getCheckedRadioButtonId());
                // The dialog is cancelled before the callback runs, so the callback sees it
                // already closing.
                dialog.cancel();
                onConfirmation.invoke(item);
            } else if (list == null) {
                dialog.cancel();
                onConfirmation.invoke(null);
            } else {
                Context context = dialog.getContext();
                ContextExtensionsKt.showToast(context, R.string.warning_pick_an_option, 0);
            }
            return Unit.INSTANCE;
        });
        dialog.show();
    }
}
