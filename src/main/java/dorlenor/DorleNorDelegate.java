/*
 * Adapter delegate that claims DorleNor items, inflates the warning-item layout and binds each
 * item through a DorleNorViewHolder. The calls must come in this order: matches, then
 * createViewHolder, then bindViewHolder with the holder that call produced. The listener argument
 * is never used here.
 */
package dorlenor;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class DorleNorDelegate extends ItemDelegate<ListItem> {
	/**
	 * This is the one shared instance, since the private constructor stops any other code from
	 * creating more.
	 */
	public static final DorleNorDelegate instance = new DorleNorDelegate();

	private DorleNorDelegate() {
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_mg_warning;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		return new DorleNorViewHolder(inflate(parent, getLayoutRes()));
	}

	@Override
	public boolean matches(ListItem item) {
		// Every other ListItem type, and null, gives false.
		return item instanceof DorleNor;
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// A holder of another type or a non-DorleNor item throws instead of binding.
		if (!(holder instanceof DorleNorViewHolder) || !(item instanceof DorleNor)) {
			throw new IllegalArgumentException();
		} else {
			((DorleNorViewHolder) holder).bind((DorleNor) item);
		}
	}
}
