/*
 * Click event that carries the Form whose pick-with-who text was tapped. ZennoNiaViewHolder passes
 * it to the item listener.
 */
package zennonia;

import zennonia.ZennoNiaItem.Form;

import kotlin.jvm.internal.Intrinsics;

public final class CreateAmbushAction {
	private final Form form;

	public CreateAmbushAction(Form form) {
		Intrinsics.checkNotNullParameter(form, "createAmbush");
		this.form = form;
	}

	public final Form getForm() {
		return this.form;
	}
}
