/*
 * View holder that shows one layout in two modes. For a Form it hides the warning text, shows the
 * form block with the description, and sets a click handler on the pick-with-who text through
 * setThrottledClickListener. For a Warning it reverses the two visibilities and sets only the
 * warning text. Each mode sets both visibilities explicitly, so a reused holder that last showed
 * the other mode is put back into the right state. Clicks reach the ItemListener as a
 * CreateAmbushAction that wraps the bound form.
 */
package zennonia;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import zennonia.ZennoNiaItem.Form;
import zennonia.ZennoNiaItem.Warning;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.ui.ThrottledListenersKt;
import adapter.ItemListener;
import app.ui.binding.FormBinding;
import app.ui.extensions.TextViewUtils;
import app.ui.extensions.ViewUtils;

public final class ZennoNiaViewHolder extends RecyclerView.ViewHolder {
	private final FormBinding binding;

	public ZennoNiaViewHolder(View view) {
		super(view);
		Intrinsics.checkNotNullParameter(view, "view");

		// The binding is resolved once here, so each later bind on this reused holder works with
		// the same views.
		FormBinding formBinding = FormBinding.bind(view);
		Intrinsics.checkNotNullExpressionValue(formBinding, "bind(view)");
		binding = formBinding;
	}

	private final void bindForm(Form form, ItemListener listener) {
		TextView textWarning = binding.warningText;
		Intrinsics.checkNotNullExpressionValue(textWarning, "textWarning");
		ViewUtils.setVisible(textWarning, false);

		LinearLayout layout = binding.formLayout;
		Intrinsics.checkNotNullExpressionValue(layout, "layoutForm");
		ViewUtils.setVisible(layout, true);

		TextView textDescription = binding.descriptionText;
		Intrinsics.checkNotNullExpressionValue(textDescription, "textDescription");
		// Letter spacing is applied to the description view on every bind, before the new text is
		// set.
		TextViewUtils.applyLetterSpacing(textDescription);

		binding.descriptionText.setText(form.getDescription());

		TextView textView = binding.pickWithWhoText;
		Intrinsics.checkNotNullExpressionValue(textView, "textButtonPickWithWho");
		// The callback captures the form and listener from this bind, and each click wraps that
		// form in a new CreateAmbushAction.
		ThrottledListenersKt.setThrottledClickListener(textView, new Function1<View, Unit>() {
			@Override
			public Unit invoke(View it) {
				Intrinsics.checkNotNullParameter(it, "it");
				listener.onItemClick(new CreateAmbushAction(form));
				return Unit.INSTANCE;
			}
		});
	}

	private final void bindWarning(Warning warning) {
		TextView textWarning = binding.warningText;
		Intrinsics.checkNotNullExpressionValue(textWarning, "textWarning");
		ViewUtils.setVisible(textWarning, true);

		LinearLayout layout = binding.formLayout;
		Intrinsics.checkNotNullExpressionValue(layout, "layoutForm");
		ViewUtils.setVisible(layout, false);

		binding.warningText.setText(warning.getWarning());
	}

	public final void bind(ZennoNiaItem item, ItemListener listener) {
		Intrinsics.checkNotNullParameter(item, "item");
		Intrinsics.checkNotNullParameter(listener, "listener");
		// Any other ZennoNiaItem subtype is ignored, which leaves the views exactly as the
		// previous bind set them.
		if (item instanceof Form) {
			bindForm((Form) item, listener);
		} else if (item instanceof Warning) {
			bindWarning((Warning) item);
		}
	}
}
