/*
 * Binds a LinearLayout root to a SwipeRefreshLayout, two ViewStubs, a toolbar view wrapped as a
 * ToolbarTitleBinding, and an ObservableWebView, all required and all found by ID. bind wraps the
 * toolbar view as soon as it is found, before looking up the web view. It throws a
 * NullPointerException naming the first ID its own chain fails to find.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;
import com.nordenor.as.heroeswm.ui.custom.views.ObservableWebView;

public final class WebViewScreenBinding2 implements ViewBinding {
    private final LinearLayout rootView;

    public final SwipeRefreshLayout refresh;
    public final ViewStub fullscreenErrorStub;
    public final ViewStub fullscreenLoadingStub;
    /**
     * Typed as ToolbarTitleBinding and built in bind from the view with ID toolbarCustomBack.
     */
    public final ToolbarTitleBinding toolbarCustomBack;
    public final ObservableWebView webView;

    private WebViewScreenBinding2(
            LinearLayout rootView, SwipeRefreshLayout refresh,
            ViewStub fullscreenErrorStub, ViewStub fullscreenLoadingStub,
            ToolbarTitleBinding toolbarCustomBack, ObservableWebView webView
    ) {
        this.rootView = rootView;
        this.refresh = refresh;
        this.fullscreenErrorStub = fullscreenErrorStub;
        this.fullscreenLoadingStub = fullscreenLoadingStub;
        this.toolbarCustomBack = toolbarCustomBack;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebViewScreenBinding2 bind(@NonNull View rootView) {
        // id records the lookup in progress: refresh, stub_fullscreen_error,
        // stub_fullscreen_loading, toolbarCustomBack, web_view. If only web_view is missing, the
        // toolbar has already been bound when the error naming web_view is thrown.
        int id = R.id.refresh;
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
        if (refresh != null) {
            id = R.id.stub_fullscreen_error;
            ViewStub errorStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (errorStub != null) {
                id = R.id.stub_fullscreen_loading;
                ViewStub loadingStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
                if (loadingStub != null) {
                    id = R.id.toolbarCustomBack;
                    View toolbarCustomBack = ViewBindings.findChildViewById(rootView, id);
                    if (toolbarCustomBack != null) {
                        ToolbarTitleBinding toolbar =
                                ToolbarTitleBinding.bind(toolbarCustomBack);
                        id = R.id.web_view;
                        // The found view is cast to ObservableWebView, so the layout must supply
                        // that class or a subclass, or ClassCastException is thrown.
                        ObservableWebView webView = (ObservableWebView) ViewBindings.findChildViewById(rootView, id);
                        if (webView != null) {
                            return new WebViewScreenBinding2((LinearLayout) rootView,
                                    refresh, errorStub, loadingStub, toolbar, webView);
                        }
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
