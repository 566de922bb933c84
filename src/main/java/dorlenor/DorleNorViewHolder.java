/*
 * View holder that resolves an ImageTextBinding once, when it is constructed. On each bind it
 * loads the item's image URL into the image view as a rounded image and puts the item's warning
 * into the text view.
 */
package dorlenor;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ImageViewExtensionsKt;
import app.ui.binding.ImageTextBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DorleNorViewHolder extends RecyclerView.ViewHolder {
	private final ImageTextBinding binding;

	public DorleNorViewHolder(View view) {
		super(view);
		Intrinsics.checkNotNullParameter(view, "view");

		// The binding is resolved once here, so every later bind on this reused holder works with
		// the same view references.
		ImageTextBinding imageTextBinding = ImageTextBinding.bind(view);
		Intrinsics.checkNotNullExpressionValue(imageTextBinding, "bind(view)");
		binding = imageTextBinding;
	}

	public final void bind(DorleNor item) {
		Intrinsics.checkNotNullParameter(item, "item");
		ImageView imageMg = binding.image;
		Intrinsics.checkNotNullExpressionValue(imageMg, "imageMg");
		ImageViewExtensionsKt.loadRoundedImage(imageMg, item.getImageUrl());
		binding.warningText.setText(item.getWarning());
	}
}
