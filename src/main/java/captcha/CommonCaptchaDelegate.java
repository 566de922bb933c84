/*
 * Singleton adapter delegate that claims CommonCaptcha items, inflates the captcha item layout and
 * hands binding to CommonCaptchaViewHolder. matches picks the delegate for an item,
 * createViewHolder builds the holder from the inflated view, and bindViewHolder connects a holder
 * to its item and listener.
 */
package captcha;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class CommonCaptchaDelegate extends ItemDelegate<ListItem> {
      /**
       * Holds no state, so a single shared instance is enough; the private constructor keeps it
       * the sole one.
       */
      public static final CommonCaptchaDelegate INSTANCE = new CommonCaptchaDelegate();

      private CommonCaptchaDelegate() {
      }

      @Override
      public boolean matches(ListItem item) {
            return item instanceof CommonCaptcha;
      }

      @Override
      public int getLayoutRes() {
            return R.layout.item_facility_common_captcha;
      }

      @Override
      public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = inflate(parent, getLayoutRes());
            return new CommonCaptchaViewHolder(view);
      }

      @Override
      public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            // Throws for a holder of another type, an item that is not a CommonCaptcha, or a null
            // listener, since the holder's bind needs all three.
            if (!(holder instanceof CommonCaptchaViewHolder) || !(item instanceof CommonCaptcha) || listener == null)
                  throw new IllegalArgumentException();
            CommonCaptchaViewHolder viewHolder = (CommonCaptchaViewHolder)holder;
            CommonCaptcha captcha = (CommonCaptcha)item;
            viewHolder.bind(captcha, listener);
      }
}
