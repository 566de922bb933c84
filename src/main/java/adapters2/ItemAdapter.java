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
import itemlist.ItemsDelegate;
import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;
import jd.Intrinsics;
import ui.mapfacility.MapFacilityHeaderAdapter;
import app.jalvitia.JalviTiaDelegate;
import app.mercenaries.task.MercenariesTaskDelegate;
import app.navigation2.NavigationDelegate;
import app.resources3.ResourcesDelegate;
import viewholders.AttachAwareViewHolder;
import app.warning.WarningDelegate;

public final class ItemAdapter extends BaseItemList {
    public ItemAdapter(ItemListener listener) {
        // The diff callback is one static instance from DiffCallbacks, shared by every adapter
        // built here.
        super(new ItemDelegate[]{ResourcesDelegate.INSTANCE, NavigationDelegate.instance, ItemsDelegate.INSTANCE, RoundedDecorationAdapter.instance, WarningDelegate.INSTANCE, HuntAdapter.instance, HuntTimerDelegate.instance, MercenariesTaskDelegate.INSTANCE, ZennoNiaDelegate.instance, AmbushAdapterDelegate.INSTANCE, JalviTiaDelegate.INSTANCE, MapFacilityHeaderAdapter.INSTANCE, FacilityDelegate.INSTANCE, SydaTroAdapter.INSTANCE, BannerAdItemDelegate.INSTANCE, HalloweenAdapter.INSTANCE}, requireListener(listener), DiffCallbacks.getDiffCallback());
    }

    /**
     * Static, so the listener check can run inside the super(...) argument list, which must be the
     * constructor's first statement.
     */
    private static ItemListener requireListener(ItemListener listener) {
        Intrinsics.e(listener, "listener");
        return listener;
    }

    /**
     * Runs the base handling first, then tells AttachAwareViewHolder instances they are attached.
     * Other holders get only the base handling.
     */
    @Override
    public void v(RecyclerView.ViewHolder holder) {
        Intrinsics.e(holder, "holder");
        super.v(holder);
        if (holder instanceof AttachAwareViewHolder) {
            ((AttachAwareViewHolder) holder).onAttachedToWindow();
        }
    }
}
