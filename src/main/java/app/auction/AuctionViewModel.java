/*
 * Holds two observable values for the auction screen, a loading flag and the chosen
 * MarketBookmark, each wrapped in a SingleUseValue.
 */
package app.auction;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import market.bookmark.MarketBookmark;

public final class AuctionViewModel extends ViewModel {
    private final app.ui.PlainLiveData<app.ui.SingleUseValue<Boolean>> loading = new app.ui.PlainLiveData<>();
    private final app.ui.PlainLiveData<app.ui.SingleUseValue<MarketBookmark>> selectedItem = new app.ui.PlainLiveData<>();

    public final app.ui.PlainLiveData<app.ui.SingleUseValue<Boolean>> getLoading() {
        return loading;
    }

    public final app.ui.PlainLiveData<app.ui.SingleUseValue<MarketBookmark>> getSelectedItem() {
        return selectedItem;
    }

    /**
     * Loading is set to true before the item is published, so observers of both see the loading
     * signal first; each call wraps the values in new SingleUseValue instances.
     */
    public final void selectItem(MarketBookmark item) {
        Intrinsics.checkNotNullParameter(item, "item");
        loading.setValue(new app.ui.SingleUseValue<>(Boolean.TRUE));
        selectedItem.setValue(new app.ui.SingleUseValue<>(item));
    }
}
