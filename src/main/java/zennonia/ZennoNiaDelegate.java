/*
 * Adapter delegate for ZennoNiaItem entries of either subtype. It inflates the create-ambush
 * layout, creates a ZennoNiaViewHolder, and passes each matched item and its listener on to that
 * holder's bind.
 */
package zennonia;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

import adapter.ItemDelegate;
import adapter.ItemListener;
import adapter.ListItem;

public final class ZennoNiaDelegate extends ItemDelegate<ListItem> {
	/**
	 * This is the one shared instance, since the private constructor stops any other code from
	 * creating more.
	 */
	public static final ZennoNiaDelegate instance = new ZennoNiaDelegate();

	private ZennoNiaDelegate() {
	}

	@Override
	public int getLayoutRes() {
		return R.layout.item_create_ambush;
	}

	@Override
	public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		return new ZennoNiaViewHolder(inflate(parent, getLayoutRes()));
	}

	@Override
	public boolean matches(ListItem item) {
		// Warning and Form items both match, because both extend ZennoNiaItem.
		return item instanceof ZennoNiaItem;
	}

	@Override
	public void bindViewHolder(RecyclerView.ViewHolder holder, ListItem item, ItemListener listener) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		// A listener is required here because Form items report clicks through it. A null
		// listener, a holder of another type, or an item that is not a ZennoNiaItem throws.
		if (!(holder instanceof ZennoNiaViewHolder) || !(item instanceof ZennoNiaItem) || listener == null) {
			throw new IllegalArgumentException();
		} else {
			((ZennoNiaViewHolder) holder).bind((ZennoNiaItem) item, listener);
		}
	}
}
