/*
 * Single shared delegate that lets a list adapter create and fill rows for MailPreview items.
 * matches accepts the items, createViewHolder inflates item_mail_preview into a
 * MailPreviewViewHolder, and bindViewHolder hands the item and the listener to that holder.
 */
package app.mail2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class MailPreviewDelegate extends ItemDelegate<ListItem> {
    public static final MailPreviewDelegate INSTANCE = new MailPreviewDelegate();

    private MailPreviewDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MailPreviewViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mail_preview;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof MailPreview;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binding needs the holder made by createViewHolder, a MailPreview item and a non-null
        // listener, because both click handlers call the listener; anything else throws
        // IllegalArgumentException.
        if (!(holder instanceof MailPreviewViewHolder) || !(item instanceof MailPreview) || listener == null) {
            throw new IllegalArgumentException();
        }
        ((MailPreviewViewHolder) holder).bindItem((MailPreview) item, listener);
    }
}
