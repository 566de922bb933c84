/*
 * List delegate for NoCaptcha items. It claims only NoCaptcha items, inflates the
 * item_facility_no_captcha layout into a NoCaptchaViewHolder and passes the item and listener to
 * it. INSTANCE is the single shared delegate.
 */
package enrollment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class NoCaptchaAdapter extends ItemDelegate<ListItem> {
    public static final NoCaptchaAdapter INSTANCE = new NoCaptchaAdapter();

    private NoCaptchaAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The holder is built on the view inflated from getLayoutRes, so the layout and the
        // holder's binding must agree.
        return new NoCaptchaViewHolder(inflate(viewGroup, getLayoutRes()));
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_facility_no_captcha;
    }

    @Override
    public boolean matches(ListItem listItem) {
        // Decides which list items this delegate handles.
        return listItem instanceof NoCaptcha;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder,
                  ListItem listItem,
                  ItemListener itemListener) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        // Binding needs a holder from createViewHolder, a NoCaptcha item and a non-null listener.
        // Any other mix throws IllegalArgumentException.
        if (viewHolder instanceof NoCaptchaViewHolder &&
                listItem instanceof NoCaptcha &&
                itemListener != null) {
            ((NoCaptchaViewHolder) viewHolder).bind((NoCaptcha) listItem, itemListener);
            return;
        }
        throw new IllegalArgumentException();
    }
}
