/*
 * Shows one market bookmark as a row with an image, a title, the bookmark id in the url text view
 * and a delete icon. bind puts a throttled click handler on the whole row that sends an
 * OpenRequest. It puts another on the delete icon that sends a DeleteRequest. Both requests carry
 * the bound bookmark to the same item listener. When the bookmark name is empty, the title falls
 * back to the market title string resource.
 */
package bookmark;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import app.ui.binding.ItemImageTitleBinding;

import app.dialogs.ImageViewExtensionsKt;

import adapter.ItemListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import market.bookmark.MarketBookmark;

import app.ui.ThrottledListenersKt;

public final class BookmarkViewHolder extends RecyclerView.ViewHolder {
    private final ItemImageTitleBinding binding;
    private final Context context;

    public BookmarkViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        ItemImageTitleBinding binding = ItemImageTitleBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(binding, "bind(view)");
        this.binding = binding;
        // The context is read once from the root view so that bind can resolve the fallback title
        // string.
        Context context = binding.getRoot().getContext();
        this.context = context;
    }

    public final void bind(final MarketBookmark item, final ItemListener listener) {
        String titleText;
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ItemImageTitleBinding views = this.binding;
        LinearLayout root = views.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Each bind creates new handlers that capture the current item and listener, so a click
        // reports the bookmark bound most recently.
        ThrottledListenersKt.setThrottledClickListener(root, new RootClickHandler(listener, item));
        ImageView image = views.image;
        Intrinsics.checkNotNullExpressionValue(image, "image");
        ImageViewExtensionsKt.loadImageWithPlaceholder(image, item.getRepresentingImageUrl());
        TextView textView = views.title;
        // Example: a name of "" shows the market title resource, while any non-empty name, even a
        // single space, is shown as it is.
        if (item.getName().length() > 0) {
            titleText = item.getName();
        } else {
            Context context = this.context;
            titleText = context.getString(R.string.title_market);
        }
        textView.setText(titleText);
        views.url.setText(item.getId());
        ImageView imageDelete = views.imageDelete;
        Intrinsics.checkNotNullExpressionValue(imageDelete, "imageDelete");
        ThrottledListenersKt.setThrottledClickListener(imageDelete, new DeleteClickHandler(listener, item));
    }

    /**
     * One-argument function for the delete icon. invoke casts its argument to View, sends a
     * DeleteRequest for the captured bookmark and returns Unit.
     */
    static final class DeleteClickHandler extends Lambda implements Function1 {
        final ItemListener listener;
        final MarketBookmark item;

        DeleteClickHandler(ItemListener listener, MarketBookmark item) {
            super(1);
            this.listener = listener;
            this.item = item;
        }

        public final void handleClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            listener.onItemClick(new DeleteRequest(item));
        }

        @Override
        public Object invoke(Object value) {
            handleClick((View) value);
            return Unit.INSTANCE;
        }
    }

    /**
     * Same shape as DeleteClickHandler, but attached to the row itself and sending an OpenRequest.
     */
    static final class RootClickHandler extends Lambda implements Function1 {
        final ItemListener listener;
        final MarketBookmark item;

        RootClickHandler(ItemListener listener, MarketBookmark item) {
            super(1);
            this.listener = listener;
            this.item = item;
        }

        public final void handleClick(View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            listener.onItemClick(new OpenRequest(item));
        }

        @Override
        public Object invoke(Object value) {
            handleClick((View) value);
            return Unit.INSTANCE;
        }
    }
}
