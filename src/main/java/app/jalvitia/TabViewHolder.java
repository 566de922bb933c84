/*
 * Row holder for a tab strip. bind selects the TabLayout tab matching the item's picked tab, then
 * attaches a callback that turns later selections into TabSelection events. Tabs map to positions
 * 0, 1 and 2 in the order MINING, MACHINING, PRODUCTION, and tabToIndex and indexToTab are
 * inverses over that range. selectedIndex is shared between bind and the callback and holds the
 * last position this holder knows.
 */
package app.jalvitia;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.binding.TabLayoutBinding;
import app.ui.extensions.TabLayoutUtilsKt;
import adapter.ItemListener;

/**
 * Keeps the TabLayout in step with JalviTia and reports user tab changes.
 */
public final class TabViewHolder extends RecyclerView.ViewHolder {
    private final TabLayoutBinding binding;
    /**
     * Written by bind and by the callback, it filters out selections that leave the position
     * unchanged.
     */
    private int selectedIndex;

    public TabViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        TabLayoutBinding bind = TabLayoutBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
    }

    private final int tabToIndex(JalviTia.Tab tab) {
        if (tab == JalviTia.Tab.MINING) {
            return 0;
        }
        if (tab == JalviTia.Tab.MACHINING) {
            return 1;
        }
        if (tab == JalviTia.Tab.PRODUCTION) {
            return 2;
        }
        throw new NoWhenBranchMatchedException();
    }

    private final JalviTia.Tab indexToTab(int index) {
        if (index == 0) {
            return JalviTia.Tab.MINING;
        }
        if (index == 1) {
            return JalviTia.Tab.MACHINING;
        }
        if (index == 2) {
            return JalviTia.Tab.PRODUCTION;
        }
        // Negative positions and positions above 2 have no tab and throw.
        throw new IllegalArgumentException();
    }

    public final void bind(JalviTia item, final ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TabLayoutBinding tabLayoutBinding = this.binding;
        int tabToIndex = tabToIndex(item.getPickedTab());
        // Stored before select and before the callback is attached, so a selection event for this
        // same position is not reported as a user change.
        this.selectedIndex = tabToIndex;
        // getTabAt returns null for an out-of-range index, so the layout must hold at least three
        // tabs.
        TabLayout.Tab tab = tabLayoutBinding.tabLayout.getTabAt(tabToIndex);
        if (tab == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        tab.select();
        TabLayout tabLayout = tabLayoutBinding.tabLayout;
        Intrinsics.checkNotNullExpressionValue(tabLayout, "tabLayout");
        // Reports a tab change to the listener only when the selection actually moves.
        final class SelectionHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
            SelectionHandler() {
                super(1);
            }

            public final void onSelected(int position) {
                if (TabViewHolder.this.selectedIndex != position) {
                    TabViewHolder.this.selectedIndex = position;
                    // For example, with MACHINING bound, tapping the third tab sets selectedIndex
                    // to 2 and sends TabSelection(PRODUCTION); tapping that tab again sends
                    // nothing.
                    listener.onItemClick(new TabSelection(TabViewHolder.this.indexToTab(position)));
                }
            }

            @Override // kotlin.jvm.functions.Function1
            public Unit invoke(Integer num) {
                onSelected(num.intValue());
                return Unit.INSTANCE;
            }
        }
        TabLayoutUtilsKt.setOnTabSelectedCallback(tabLayout, new SelectionHandler());
    }
}
