/*
 * List built on BaseItemList with a fixed array of seven item delegates and a required listener.
 * The listener is null-checked in a static helper because the check has to run inside the super
 * call, before the constructor body can.
 */
package hunt.screen;

import kotlin.jvm.internal.Intrinsics;

import items.BaseItemList;
import adapter.ItemDelegate;
import adapter.ItemListener;

import app.resources3.ResourcesDelegate;

import app.misc.MiscDelegate;

import assignments.AssignmentViewType;

import app.privador.MgNoTasksAdapterDelegate;

import dorlenor.DorleNorDelegate;

import bannerad.BannerAdItemDelegate;

import app.decoration.RoundedDecorationAdapter;

public final class DefaultItemList extends BaseItemList {
  public DefaultItemList(ItemListener itemListener) {
    // The trailing null, 4, null follow the default-argument pattern: mask 4 flags the third
    // argument, passed as null, as omitted. The delegates are handed over in the order listed.
    super(new ItemDelegate[]{ResourcesDelegate.INSTANCE, MiscDelegate.INSTANCE, RoundedDecorationAdapter.instance, AssignmentViewType.INSTANCE, MgNoTasksAdapterDelegate.INSTANCE, DorleNorDelegate.instance, BannerAdItemDelegate.INSTANCE}, checkListener(itemListener), null, 4, null);
  }

  private static ItemListener checkListener(ItemListener listener) {
    Intrinsics.checkNotNullParameter(listener, "listener");
    return listener;
  }
}
