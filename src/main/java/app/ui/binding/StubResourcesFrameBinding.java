package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

/**
 * Wraps a FrameLayout whose only bound child is the included resources layout, exposed through its
 * own ResourceBarBinding.
 */
public final class StubResourcesFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ResourceBarBinding stubResources;

  private StubResourcesFrameBinding(@NonNull FrameLayout rootView,
      @NonNull ResourceBarBinding stubResources) {
    this.rootView = rootView;
    this.stubResources = stubResources;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StubResourcesFrameBinding bind(@NonNull View rootView) {
    // If the child is missing, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.stub_resources;
      View stubResources = ViewBindings.findChildViewById(rootView, id);
      if (stubResources == null) {
        break missingId;
      }
      // Whatever ResourceBarBinding.bind throws for the included layout propagates uncaught. The
      // FrameLayout cast below runs only if it returns.
      ResourceBarBinding binding_stubResources = ResourceBarBinding.bind(stubResources);

      return new StubResourcesFrameBinding((FrameLayout) rootView, binding_stubResources);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
