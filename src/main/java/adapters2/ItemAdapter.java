/*
 * Builds the main list adapter by giving BaseItemList a fixed array of delegate singletons, the
 * caller's listener and the shared callback from DiffCallbacks. It also forwards window-attach
 * events to holders that implement AttachAwareViewHolder.
 */
package adapters2;

import androidx.recyclerview.widget.RecyclerView;

import app.ambush.AmbushAdapterDelegate;
import zennonia.ZennoNiaDelegate;
import bannerad.BannerAdItemDelegate;
import app.decoration.RoundedDecorationAdapter;
import app.sydatro.SydaTroAdapter;
import app.facilitylist.FacilityDelegate;
import app.halloween.HalloweenAdapter;
import hunt.HuntAdapter;
import app.hunt.timer.HuntTimerDelegate;
import app.misc.MiscDelegate;
import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;
import kotlin.jvm.internal.Intrinsics;
import ui.mapfacility.MapFacilityHeaderAdapter;
import app.jalvitia.JalviTiaDelegate;
import app.mercenaries.task.MercenariesTaskDelegate;
import app.navigation2.NavigationDelegate;
import app.resources3.ResourcesDelegate;
import viewholders.AttachAwareViewHolder;
import app.warning.WarningDelegate;

public final class ItemAdapter extends BaseItemList {
    public ItemAdapter(ItemListener listener) {
        // requireListener runs while the arguments are evaluated, so a null listener fails before
        // the superclass constructor receives it.
        super(new ItemDelegate[]{ResourcesDelegate.INSTANCE, NavigationDelegate.instance, MiscDelegate.INSTANCE, RoundedDecorationAdapter.instance, WarningDelegate.INSTANCE, HuntAdapter.INSTANCE, HuntTimerDelegate.instance, MercenariesTaskDelegate.INSTANCE, ZennoNiaDelegate.instance, AmbushAdapterDelegate.INSTANCE, JalviTiaDelegate.INSTANCE, MapFacilityHeaderAdapter.INSTANCE, FacilityDelegate.INSTANCE, SydaTroAdapter.INSTANCE, BannerAdItemDelegate.INSTANCE, HalloweenAdapter.INSTANCE}, requireListener(listener), DiffCallbacks.getDiffCallback());
    }

    /**
     * A statement cannot come before super(...), so the null check is wrapped in a method that can
     * be called inside the argument list.
     */
    private static ItemListener requireListener(ItemListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        return listener;
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // The superclass handling runs first. Only holders that implement AttachAwareViewHolder
        // get the extra onAttachedToWindow callback; other holders get only the default handling.
        super.onViewAttachedToWindow(holder);
        if (holder instanceof AttachAwareViewHolder) {
            ((AttachAwareViewHolder) holder).onAttachedToWindow();
        }
    }
}
