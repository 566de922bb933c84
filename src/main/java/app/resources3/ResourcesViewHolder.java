package app.resources3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import jd.l_2;

import app.ui.binding.ResourceBarBinding;
import app.ui.binding.StubResourcesFrameBinding;

import binders.ResourcesBinder;

public final class ResourcesViewHolder extends RecyclerView.ViewHolder {
    private final StubResourcesFrameBinding binding;

    public ResourcesViewHolder(View view) {
        super(view);
        l_2.e(view, "view");
        // Bound once per holder and reused on every later bindItem call.
        StubResourcesFrameBinding bind = StubResourcesFrameBinding.bind(view);
        l_2.d(bind, "bind(view)");
        this.binding = bind;
    }

    public final void bindItem(ResourcesItem item) {
        l_2.e(item, "item");
        ResourceBarBinding resourceBarBinding = this.binding.stubResources;
        l_2.d(resourceBarBinding, "binding.stubResources");
        // All field display is left to ResourcesBinder through the stubResources bar binding.
        ResourcesBinder.bindResources(resourceBarBinding, item);
    }
}
