/*
 * Binds a FrameLayout root to a required ViewStub and a required WebView, both found by ID. bind
 * fails with a NullPointerException that names the first ID not found.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.nordenor.as.heroeswm.R;

public final class NextScreenAdBinding implements ViewBinding {
    private final FrameLayout rootView;

    /**
     * Refers to the stub as it was found at bind time. Once a ViewStub is inflated it removes
     * itself from the hierarchy, so this field then points at a detached view.
     */
    public final ViewStub stubOverlayNextScreenAd;
    public final WebView cardGameWebView;

    private NextScreenAdBinding(FrameLayout rootView, ViewStub stubOverlayNextScreenAd, WebView cardGameWebView) {
        this.rootView = rootView;
        this.stubOverlayNextScreenAd = stubOverlayNextScreenAd;
        this.cardGameWebView = cardGameWebView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NextScreenAdBinding bind(@NonNull View rootView) {
        int id = R.id.stub_overlay_next_screen_ad;
        ViewStub adStub = (ViewStub) ViewBindings.findChildViewById(rootView, id);
        if (adStub != null) {
            id = R.id.web_view_card_game;
            WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                // Built only when both lookups succeed, and the root is cast to FrameLayout
                // without a check.
                return new NextScreenAdBinding((FrameLayout) rootView, adStub, webView);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
