package app.mail2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.R;

import jd.l_2;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class MailPreviewDelegate extends ItemDelegate<ListItem> {
    /**
     * Single shared instance; the private constructor prevents others.
     */
    public static final MailPreviewDelegate INSTANCE = new MailPreviewDelegate();

    private MailPreviewDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        l_2.e(parent, "parent");
        // Each created holder binds its views once in its constructor.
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
        l_2.e(holder, "holder");
        // Unlike ResourcesDelegate, a listener is required here: both click handlers bound below
        // need one, so null throws.
        if (!(holder instanceof MailPreviewViewHolder) || !(item instanceof MailPreview) || listener == null) {
            throw new IllegalArgumentException();
        }
        ((MailPreviewViewHolder) holder).bindItem((MailPreview) item, listener);
    }
}
