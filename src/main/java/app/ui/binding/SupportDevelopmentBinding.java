/*
 * Binds a LinearLayout root to a SwipeRefreshLayout, two ViewStubs, a view wrapped as a
 * SubscriptionBinding, and a Toolbar, all required and all found by ID. bind checks them in a
 * fixed order and builds the nested SubscriptionBinding as soon as its view is found, before the
 * toolbar lookup. If any of bind's own lookups fails, it throws a NullPointerException naming the
 * first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class SupportDevelopmentBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final SwipeRefreshLayout refreshLayout;
    public final ViewStub stubFullscreenError;
    public final ViewStub stubFullscreenLoading;
    /**
     * Holds a SubscriptionBinding built in bind from the view with ID stub_support_development,
     * not the view itself.
     */
    public final SubscriptionBinding stubSupportDevelopment;
    public final Toolbar toolbar;

    private SupportDevelopmentBinding(
            LinearLayout rootView,
            SwipeRefreshLayout refreshLayout,
            ViewStub stubFullscreenError, ViewStub stubFullscreenLoading,
            SubscriptionBinding stubSupportDevelopment, Toolbar toolbar
    ) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.stubFullscreenError = stubFullscreenError;
        this.stubFullscreenLoading = stubFullscreenLoading;
        this.stubSupportDevelopment = stubSupportDevelopment;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportDevelopmentBinding bind(@NonNull View rootView) {
        // id follows each lookup in turn: refresh_support_development, stub_fullscreen_error,
        // stub_fullscreen_loading, stub_support_development, toolbar_support_development. If only
        // the toolbar is missing, the message names toolbar_support_development.
        int id = R.id.refresh_support_development;
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout != null) {
            id = R.id.stub_fullscreen_error;
            ViewStub stubFullscreenError = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (stubFullscreenError != null) {
                id = R.id.stub_fullscreen_loading;
                ViewStub stubFullscreenLoading = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (stubFullscreenLoading != null) {
                    id = R.id.stub_support_development;
                    View stubSupportDevelopment = ViewBindings.findChildViewById(rootView, id);
                    if (stubSupportDevelopment != null) {
                        // This runs before the toolbar is looked up, so SubscriptionBinding.bind
                        // is called even when the toolbar turns out to be missing. Any exception
                        // it throws leaves this method before the toolbar check.
                        SubscriptionBinding subscription = SubscriptionBinding.bind(stubSupportDevelopment);
                        id = R.id.toolbar_support_development;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The root is cast to LinearLayout without a check.
                            return new SupportDevelopmentBinding(
                                    (LinearLayout) rootView, refreshLayout,
                                    stubFullscreenError, stubFullscreenLoading,
                                    subscription, toolbar
                            );
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
