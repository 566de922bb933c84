/*
 * Binds a NewsItem to a row showing the bracketed date and the title. The arrow, a ripple
 * background and a throttled click listener that opens the url appear only when the item has a
 * url.
 */
package news;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ThrottledListenersKt;
import app.ui.binding.ArrowListItemBinding;

public final class NewsViewHolder extends RecyclerView.ViewHolder {
    private final ArrowListItemBinding binding;

    public NewsViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        ArrowListItemBinding viewBinding = ArrowListItemBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(viewBinding, "bind(view)");
        this.binding = viewBinding;
    }

    public final void bind(NewsItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        ArrowListItemBinding $this$with = binding;
        // Wraps the date in brackets, so a date "x" is shown as "[x]".
        String dateString = Intrinsics.stringPlus("[", item.getDate());
        $this$with.dateText.setText(Intrinsics.stringPlus(dateString, "]"));
        $this$with.titleText.setText(item.getTitle());
        View arrowImage = $this$with.arrowImage;
        Intrinsics.checkNotNullExpressionValue(arrowImage, "imageArrow");
        // 0 and 8 are View.VISIBLE and View.GONE, so the arrow takes no space for items without a
        // url.
        arrowImage.setVisibility(item.getUrl() != null ? 0 : 8);
        if (item.getUrl() != null) {
            $this$with.getRoot().setBackgroundResource(R.drawable.background_white_ripple);
            LinearLayout root = $this$with.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            ThrottledListenersKt.setThrottledClickListener(root, new NewsItemClickHandler(item));
            return;
        }
        // Without a url, the background and the click listener are reset, because a recycled
        // holder may still carry the ripple and the handler from an earlier item that had a url.
        $this$with.getRoot().setBackgroundResource(R.drawable.background_white);
        $this$with.getRoot().setOnClickListener(null);
    }
}
