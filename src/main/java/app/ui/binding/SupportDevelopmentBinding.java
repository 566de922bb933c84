package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.R;

/**
 * Holds the children of a layout whose root is a LinearLayout. Every field is assigned once in
 * bind, and bind never passes null for any of them.
 */
public final class SupportDevelopmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SwipeRefreshLayout refreshLayout;
    public final ViewStub fullscreenErrorStub;
    public final ViewStub fullscreenLoadingStub;
    public final SubscriptionBinding supportStub;
    public final Toolbar toolbar;

    private SupportDevelopmentBinding(
            LinearLayout rootView,
            SwipeRefreshLayout refreshLayout,
            ViewStub fullscreenErrorStub, ViewStub fullscreenLoadingStub,
            SubscriptionBinding supportStub, Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.fullscreenErrorStub = fullscreenErrorStub;
        this.fullscreenLoadingStub = fullscreenLoadingStub;
        this.supportStub = supportStub;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each child must exist under rootView, and they are checked in the order below. Each step
     * sets id before its lookup. On the first null result control falls through with id still
     * naming that view, so the error reports the first missing one. The root cast throws
     * ClassCastException if the root is not a LinearLayout.
     */
    @NonNull
    public static SupportDevelopmentBinding bind(@NonNull View rootView) {
        int id = R.id.refresh_support_development;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
            id = R.id.stub_fullscreen_error;
            ViewStub fullscreenErrorStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (fullscreenErrorStub != null) {
                id = R.id.stub_fullscreen_loading;
                ViewStub fullscreenLoadingStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (fullscreenLoadingStub != null) {
                    id = R.id.stub_support_development;
                    View supportStub = ViewBindings.findChildViewById(rootView, id);
                    if (supportStub != null) {
                        // The nested binding is built before the toolbar lookup, so a failure
                        // thrown inside SubscriptionBinding.bind surfaces before a missing toolbar
                        // is detected.
                        SubscriptionBinding subscription = SubscriptionBinding.bind(supportStub);
                        id = R.id.toolbar_support_development;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            return new SupportDevelopmentBinding(
                                    (LinearLayout) rootView, refreshLayout,
                                    fullscreenErrorStub, fullscreenLoadingStub,
                                    subscription, toolbar
                            );
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returned null; id is the resource that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
