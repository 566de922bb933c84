/*
 * RecyclerView adapter for the mixed item list. It registers a fixed set of item delegates with
 * BaseItemList, together with the click listener and the shared diff callback. It also moves focus
 * into a captcha row when that row is attached to the window.
 */
package app.list;

import androidx.recyclerview.widget.RecyclerView;

import app.facility.FacilityInfoDelegate;
import app.facility2.FacilityProducedDelegate;
import app.resources3.ResourcesDelegate;
import bannerad.BannerAdItemDelegate;
import captcha.CommonCaptchaDelegate;
import captcha.CommonCaptchaViewHolder;
import enrollment.NoCaptchaAdapter;

import app.action.ActionItemDelegate;
import app.misc.MiscDelegate;

import kotlin.jvm.internal.Intrinsics;

import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;

public final class ItemListAdapter extends BaseItemList {
    public ItemListAdapter(ItemListener listener) {
        // The delegates are registered in this order, along with the listener and the id-based
        // diff callback.
        super(new ItemDelegate[]{ResourcesDelegate.INSTANCE, FacilityInfoDelegate.INSTANCE, CommonCaptchaDelegate.INSTANCE, ActionItemDelegate.INSTANCE, NoCaptchaAdapter.INSTANCE, FacilityProducedDelegate.instance, BannerAdItemDelegate.INSTANCE, MiscDelegate.INSTANCE}, listener, ItemDiffCallbacks.getItemCallback());
        Intrinsics.checkNotNullParameter(listener, "listener");
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Calls the base behaviour first, then focuses only a captcha holder.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof CommonCaptchaViewHolder) {
            ((CommonCaptchaViewHolder) holder).focus();
        }
    }
}
