/*
 * Base for auction dialog fragments that connects a subclass-supplied LotsViewModel to two
 * dialogs. Purchase-result messages from getBuyResult are shown in an InfoDialog whose callback
 * calls refresh on the view model, and picking a lot opens a LotDialog whose string result is sent
 * back together with that lot. observeMessages observes with the view lifecycle owner, so it must
 * be called once the fragment's view exists.
 */
package app.auction;

import app.artifacts.MarketLot;
import app.dialogs.BaseDialogFragment;
import app.dialogs2.InfoDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import lot.LotDialog;

public abstract class BaseAuctionFragment extends BaseDialogFragment {
    public BaseAuctionFragment(int layoutId) {
        super(layoutId);
    }

    public abstract LotsViewModel getLotsViewModel();

    protected final void observeMessages() {
        final BaseAuctionFragment fragment = this;
        getLotsViewModel().getBuyResult().observe(getViewLifecycleOwner(), message -> {
            // A null from consume() means there is nothing to show, so no dialog opens.
            String value = message.consume();
            if (value != null) {
                // No-argument Kotlin callback; when InfoDialog invokes it, the lot list is
                // reloaded through refresh.
                final class ReloadAction extends Lambda implements Function0 {
                    ReloadAction() {
                        super(0);
                    }

                    public final void reload() {
                        fragment.getLotsViewModel().refresh();
                    }

                    @Override
                    public Object invoke() {
                        reload();
                        return Unit.INSTANCE;
                    }
                }

                new InfoDialog(requireContext()).showInfo(value, new ReloadAction());
            }

        });
    }

    protected final void showLotPicker(final MarketLot lot) {
        Intrinsics.checkNotNullParameter(lot, "lot");

        // The view model is notified of the click before the dialog is built and shown.
        getLotsViewModel().onBuyLotClicked();

        LotDialog dialog = new LotDialog(requireContext());

        // One-argument Kotlin callback: the string chosen in LotDialog is passed, with the lot
        // captured from this call, to onBuyLotAccept.
        final class LotSelectAction extends Lambda implements Function1 {
            LotSelectAction() {
                super(1);
            }

            public final void select(String it) {
                Intrinsics.checkNotNullParameter(it, "it");
                getLotsViewModel().onBuyLotAccept(lot, it);
            }

            @Override
            public Object invoke(Object o) {
                select((String) o);
                return Unit.INSTANCE;
            }
        }

        dialog.show(lot, new LotSelectAction());
    }
}
