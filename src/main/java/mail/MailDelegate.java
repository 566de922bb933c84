package mail;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.R;

import jd.l_2;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

/**
 * One shared, stateless delegate that renders Mail items into item_mail rows.
 */
public final class MailDelegate extends ItemDelegate<ListItem> {
    public static final MailDelegate INSTANCE = new MailDelegate();

    private MailDelegate() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        l_2.e(parent, "parent");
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
        l_2.e(holder, "holder");
        // Any other holder or item type means this delegate was paired with the wrong row, so it
        // throws IllegalArgumentException. The listener is never used here.
        if ((holder instanceof MailViewHolder) && (item instanceof Mail)) {
            ((MailViewHolder) holder).bind((Mail) item);
            return;
        }
        throw new IllegalArgumentException();
    }
}
