/*
 * Holds the bound resources frame for one row. It draws a ResourcesItem by passing the item,
 * together with the frame's nested resource-bar binding, to ResourcesBinder. The binding is looked
 * up once in the constructor and reused on every bind.
 */
package app.resources3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.binding.ResourceBarBinding;
import app.ui.binding.StubResourcesFrameBinding;

import binders.ResourcesBinder;

public final class ResourcesViewHolder extends RecyclerView.ViewHolder {
    private final StubResourcesFrameBinding binding;

    public ResourcesViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        StubResourcesFrameBinding bind = StubResourcesFrameBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
    }

    public final void bindItem(ResourcesItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The binder works on the nested bar binding, not on the outer frame binding.
        ResourceBarBinding resourceBarBinding = this.binding.stubResources;
        Intrinsics.checkNotNullExpressionValue(resourceBarBinding, "binding.stubResources");
        ResourcesBinder.bindResources(resourceBarBinding, item);
    }
}
