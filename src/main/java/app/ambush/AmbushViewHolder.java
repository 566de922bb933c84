/*
 * Row holder for an Ambush: it writes the description and location, runs a one-second countdown
 * that shows the time left in a refresh-timer text, and wires a cancel button. bind must run
 * before the countdown, because startCountdown reads the item and onFinish reads the listener that
 * bind stores. When the timer ends, the listener receives AmbushTimerFinished; a cancel click
 * sends AmbushCancelClicked through CancelClickListener. updateTimer restarts the countdown from
 * the item's stored value.
 */
package app.ambush;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.nordenor.as.heroeswm.R;

import app.ui.TimeFormatter;
import app.ui.ThrottledListenersKt;
import app.ui.binding.CancelableInfoBinding;
import app.ui.extensions.TextViewUtils;

import app.holder.BaseViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import adapter.ItemListener;

public final class AmbushViewHolder extends BaseViewHolder {
    private final CancelableInfoBinding binding;
    private final Context context;
    /**
     * Set by bind. startCountdown throws an uninitialized-property error if it runs before bind.
     */
    private Ambush item;
    /**
     * Read by the timer's onFinish, so it must hold the listener from the most recent bind.
     */
    private ItemListener listener;

    static {
        new Companion(null);
    }

    public AmbushViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        CancelableInfoBinding bind = CancelableInfoBinding.bind(view);
        Intrinsics.checkNotNullExpressionValue(bind, "bind(view)");
        this.binding = bind;
        this.context = this.binding.getRoot().getContext();
    }

    /**
     * Static accessors that let the anonymous CountDownTimer reach private state.
     */
    public static final CancelableInfoBinding access$getBinding(AmbushViewHolder holder) {
        return holder.binding;
    }

    public static final Context access$getContext(AmbushViewHolder holder) {
        return holder.context;
    }

    public static final ItemListener access$getListener(AmbushViewHolder holder) {
        return holder.listener;
    }

    public final void bind(Ambush item, ItemListener listener) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.item = item;
        this.listener = listener;
        this.binding.description.setText(item.getDescription());
        TextView textView = this.binding.location;
        Intrinsics.checkNotNullExpressionValue(textView, "textLocation");
        // Letter spacing is applied to the location view on every bind, before its text is set.
        TextViewUtils.applyLetterSpacing(textView);
        this.binding.location.setText(item.getLocation());
        // Starting the timer on each bind restarts the countdown when a recycled holder gets a new
        // item.
        startCountdown();
        TextView textView2 = this.binding.cancelButton;
        Intrinsics.checkNotNullExpressionValue(textView2, "textButtonCancel");
        // Throttled listener, so rapid taps on cancel are dampened before they reach the listener.
        ThrottledListenersKt.setThrottledClickListener(textView2, new CancelClickListener(listener));
    }

    @Override
    public void updateTimer() {
        startCountdown();
    }

    private final void startCountdown() {
        // Cancelling first stops a previous timer from writing into the same views alongside the
        // new one.
        cancelTimer();
        Ambush ambush = this.item;
        if (ambush == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            ambush = null;
        }
        final long millsTillRefresh = ambush.getMillsTillRefresh();
        // Ticks once a second until the ambush refreshes
        setTimer(new CountDownTimer(millsTillRefresh, 1000L) {
            @Override
            public void onFinish() {
                ItemListener itemListener = AmbushViewHolder.access$getListener(AmbushViewHolder.this);
                if (itemListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    itemListener = null;
                }
                // The timer's end is reported through the listener as if it were a click event.
                itemListener.onItemClick(AmbushTimerFinished.INSTANCE);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The label is the formatted remaining time, a space, and the localized "sec"
                // string.
                String refreshText = new TimeFormatter(millisUntilFinished).formatSeconds() + " " + AmbushViewHolder.access$getContext(AmbushViewHolder.this).getString(R.string.sec);
                AmbushViewHolder.access$getBinding(AmbushViewHolder.this).refreshTimer.setText(refreshText);
            }
        });
        // Checked for null before starting, since getTimer returns the base holder's field.
        CountDownTimer timer = getTimer();
        if (timer != null) {
            timer.start();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
