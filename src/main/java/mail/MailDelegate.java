/*
 * Connects Mail entries to the item_mail row layout, creating MailViewHolder views and binding
 * Mail items to them. One shared instance is exposed as INSTANCE, and the constructor is private.
 */
package mail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class MailDelegate extends ItemDelegate<ListItem> {
    public static final MailDelegate INSTANCE = new MailDelegate();

    private MailDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        return new MailViewHolder(inflate(parent, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_mail;
    }

    @Override
    public boolean matches(ListItem item) {
        return item instanceof Mail;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Unlike the artifact delegate, this one neither checks the listener nor passes it on, so
        // a null listener is accepted; a mismatched holder or item throws
        // IllegalArgumentException.
        if ((holder instanceof MailViewHolder) && (item instanceof Mail)) {
            ((MailViewHolder) holder).bind((Mail) item);
            return;
        }
        throw new IllegalArgumentException();
    }
}
