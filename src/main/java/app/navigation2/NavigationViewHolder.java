package app.navigation2;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import java.util.Objects;

import org.jsoup.nodes.Document;

import app.ui.binding.NavigationProgressBinding;
import app.ui.extensions.ContextExtensionsKt;
import app.ui.extensions.ProgressBarUtilsKt;
import app.ui.extensions.ViewUtils;
import com.nordenor.as.heroeswm.ui.custom.views.ObservableWebView;

public final class NavigationViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final NavigationProgressBinding binding;



    /**
     * Shows the item's WebView in this holder.
     * The WebView is moved from its previous FrameLayout parent into the navigation frame, and its progress is
     * reflected by the cover view and progress bar. The item's document is loaded again when the WebView shows
     * another URL or the item asks for a refresh.
     *
     * @param item The navigation item to show.
     */
    public final void bind(NavigationUi item) {
        // The client is replaced on each bind, so progress goes to the views of the holder that
        // bound this WebView last.
        item.getWebView().setWebChromeClient(new WebChromeClient() {
            /**
             * Updates the cover and progress bar when the progress of the WebView changes. While loading, the cover is
             * shown with a beige background and the progress bar advances; at 100 the cover is hidden.
             *
             * @param view The WebView that is loading.
             * @param progress The progress of the WebView.
             */
            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);
                if (progress != 100) {
                    binding.coverView.setBackgroundColor(ContextExtensionsKt.getColor(context, R.color.beige));
                    View cover = binding.coverView;
                    cover.setVisibility(View.VISIBLE);
                    setProgress(binding.progressBar, progress, true);
                } else {
                    FrameLayout coverLayout = binding.coverView;
                    coverLayout.clearAnimation();
                    View cover = binding.coverView;
                    cover.setVisibility(View.GONE);
                }
            }
        });

        // A view can have only one parent, and addView throws on a view that still has one, so the
        // WebView is detached first. Only a FrameLayout parent is cleared, and removeAllViews also
        // drops that frame's other children.
        ViewParent parent = item.getWebView().getParent();
        FrameLayout webViewParentLayout;
        if (parent instanceof FrameLayout) {
            webViewParentLayout = (FrameLayout) parent;
        } else {
            webViewParentLayout = null;
        }

        if (webViewParentLayout != null) {
            webViewParentLayout.removeAllViews();
        }

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(-1, -1);
        binding.navigationFrame.addView(item.getWebView(), params);
        // Evaluated before the URL check, so consume() runs on every bind, not only when the URL
        // already matches.
        boolean needsRefresh = Objects.equals(item.getNeedsRefresh().consume(), Boolean.TRUE);
        if (!Objects.equals(item.getWebView().getUrl(), item.getUrl()) || needsRefresh) {
            // The bar is reset without animation because setProgress only moves forward. Without
            // the reset, the new load would not show progress until it passed the old value.
            ProgressBarUtilsKt.setProgressCompat(binding.progressBar, 0, false);
            ObservableWebView webView = item.getWebView();
            String url = item.getUrl();
            Document document = item.getDocument();
            // The document's HTML is loaded with url as the base, so relative links resolve
            // against it; no history URL is given.
            webView.loadDataWithBaseURL(url, document.html(), getContentType(), getEncoding(), null);

        }
    }

    private final String getContentType() {
        // Gives "text/html; charset=windows-1251".
        return "text/html; charset=" + this.getEncoding();
    }

    private final String getEncoding() {
        return "windows-1251";
    }

    /**
     * Moves the progress bar to the given progress, but never backwards.
     */
    public final void setProgress(ProgressBar bar, int progress, boolean animate) {
        // For example a bar at 60 ignores a report of 40 and moves on a report of 80.
        if (bar.getProgress() < progress) {
            ProgressBarUtilsKt.setProgressCompat(bar, progress, animate);
        }

    }

    public NavigationViewHolder(View view) {
        super(view);
        NavigationProgressBinding viewBinding = NavigationProgressBinding.bind(view);
        this.binding = viewBinding;
        this.context = this.binding.getRoot().getContext();
    }
}
