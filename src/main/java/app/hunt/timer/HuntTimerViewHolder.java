/*
 * Shows a per-second countdown to the next hunt and reports when it ends. bind stores the item and
 * listener, fills the skip buttons from the item's two offers, and starts a CountDownTimer for the
 * time still remaining. Each tick rewrites the timer text, and the finish sends HuntTimerFinished
 * to the listener's onItemClick. updateTimer restarts the countdown from the current clock, so
 * bind must have run before it.
 */
package app.hunt.timer;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;

import app.dialogs.CommonExtensionsKt;
import app.holder.BaseViewHolder;
import app.ui.TimeFormatter;
import app.ui.binding.HuntTimerBinding;
import app.ui.binding.SkipButtonsBinding;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ItemListener;

public final class HuntTimerViewHolder extends BaseViewHolder {
    private final HuntTimerBinding binding;
    /**
     * Set by bind; startCountdown throws an uninitialized-property exception if this is still
     * unset, and onFinish does the same for listener.
     */
    private HuntTimerItem item;
    private ItemListener listener;

    static {
        new Companion(null);
    }

    public HuntTimerViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        HuntTimerBinding bind = HuntTimerBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
    }

    @Override // app.holder.BaseViewHolder
    public void updateTimer() {
        startCountdown();
    }

    public final void bind(final HuntTimerItem item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.item = item;
        this.listener = listener;
        SkipButtonsBinding stubSkipWaiting = this.binding.skipWaitingBinding;
        Intrinsics.checkNotNullExpressionValue(stubSkipWaiting, "binding.stubSkipWaiting");
        CommonExtensionsKt.bindSkipButtons(stubSkipWaiting, item.getSkipForDiamonds(), item.getSkipForGold(), listener);
        startCountdown();
    }

    private final void startCountdown() {
        HuntTimerItem item = this.item;
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            item = null;
        }
        // This is the time left from now, not the absolute instant. If the hunt opens 90,000 ms
        // from now, the timer ticks about once a second for 90 seconds. If that instant has
        // passed, the value is zero or negative and CountDownTimer calls onFinish as soon as it
        // starts.
        final long nextHuntAvailableMills = item.getNextHuntAvailableMills() - System.currentTimeMillis();
        // Ticks once per second until the next hunt becomes available.
        setTimer(new CountDownTimer(nextHuntAvailableMills, 1000L) {
            @Override // android.os.CountDownTimer
            public void onTick(long millisUntilFinished) {
                HuntTimerViewHolder.this.binding.textHuntTimer.setText(HuntTimerViewHolder.this.buildCountdownText(millisUntilFinished));
            }

            @Override // android.os.CountDownTimer
            public void onFinish() {
                ItemListener listener = HuntTimerViewHolder.this.listener;
                ItemListener itemListener2 = null;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                } else {
                    itemListener2 = listener;
                }
                itemListener2.onItemClick(HuntTimerFinished.INSTANCE);
            }
        });
        // setTimer and getTimer belong to the base holder; start runs only when it holds a timer.
        CountDownTimer timer = getTimer();
        if (timer != null) {
            timer.start();
        }
    }

    private final String buildCountdownText(long remainingTime) {
        Context context = getItemContext();
        String string = context.getString(R.string.text_next_hunt_available_in);
        TimeFormatter timeFormatter = new TimeFormatter(remainingTime);
        // Localized prefix, a single space, then the remaining milliseconds in TimeFormatter's
        // minutes-and-seconds form.
        return string + " " + timeFormatter.formatMinutesSeconds();
    }

    private final Context getItemContext() {
        return this.binding.getRoot().getContext();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
