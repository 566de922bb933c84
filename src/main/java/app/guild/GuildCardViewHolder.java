/*
 * Shows one guild card with a live countdown to when it is ready. bind stores the GuildState, sets
 * the icon and title, attaches a throttled click action and calls updateCountdown. updateCountdown
 * either shows the remaining time and starts a one-second CountDownTimer, or, once the ready time
 * has passed, cancels the timer and shows the ready text with the arrow. The timer is kept in
 * BaseViewHolder through setTimer and getTimer. updateTimer reruns the same check, so bind must
 * run before updateTimer.
 */
package app.guild;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import app.holder.BaseViewHolder;
import adapter.ItemListener;
import app.ui.ThrottledListenersKt;
import app.ui.TimeFormatter;
import app.ui.binding.ReadyStatusBinding;
import app.ui.extensions.ContextExtensionsKt;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GuildCardViewHolder extends BaseViewHolder {

    private final ReadyStatusBinding binding;
    private final Context context;
    /**
     * Null until bind runs, and updateCountdown dereferences it without a guard.
     */
    private GuildState item;

    // Creates the companion instance when the class is loaded.
    static {
        new Companion(null);
    }

    public GuildCardViewHolder(View view) {
        super(view);


        this.binding = ReadyStatusBinding.bind(view);
        this.context = this.binding.getRoot().getContext();
    }

    private void startCountdown(long millis) {
        // Ticks every 1000 ms. Each tick refreshes the text, and the card switches to the ready
        // state when the timer finishes.
        this.setTimer((new CountDownTimer(millis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                GuildCardViewHolder.this.showRemaining(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                GuildCardViewHolder.this.showReady();
            }
        }));
        CountDownTimer countDownTimer = this.getTimer();
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }

    private void updateCountdown() {

        long currentTime = System.currentTimeMillis();
        long cooldownMillis = item.getReadyAbsoluteTimeMillis();
        // Example: a ready time 90000 ms after now shows the minute format and counts down from
        // 90000. A ready time equal to now or earlier goes straight to ready.
        if (cooldownMillis > currentTime) {
            long timerLeftMillis = cooldownMillis - currentTime;
            this.showRemaining(timerLeftMillis);

            this.startCountdown(timerLeftMillis);
        } else {

            this.cancelTimer();
            this.showReady();
        }
    }

    private void showReady() {
        this.binding.textTillReady.setText(this.context.getString(R.string.ready));
        this.binding.imageArrow.setVisibility(View.VISIBLE);
    }

    private void showRemaining(long remaining) {
        String text;
        // Below 60000 ms the seconds format is used, so 45000 shows seconds while exactly 60000
        // shows minutes.
        if (remaining < (long) 60000) {

            text = (new TimeFormatter(remaining)).formatSeconds() + ' ' + this.context.getString(R.string.sec);
        } else {
            text = (new TimeFormatter(remaining)).formatMinutes() + ' ' + this.context.getString(R.string.min);
        }

        this.binding.textTillReady.setText(text);
        // The arrow stays hidden while counting and becomes visible only in showReady.
        this.binding.imageArrow.setVisibility(View.INVISIBLE);
    }

    @Override
    public void updateTimer() {
        this.updateCountdown();
    }

    public final void bind(GuildState item,
            ItemListener listener) {
        this.item = item;

        this.binding.image.setImageDrawable(
                ContextExtensionsKt.getDrawable(this.context, item.getIconResId()));
        this.binding.textTitle.setText(this.context.getString(item.getTitleResId()));


        LinearLayout root = this.binding.getRoot();
        ThrottledListenersKt.setThrottledClickListener(root, new GuildItemClickAction(listener, item));

        this.updateCountdown();
    }

    public static final void onCountdownTick(GuildCardViewHolder $this, long millisUntilFinished) {
        $this.showRemaining(millisUntilFinished);
    }

    public static final void onCountdownFinished(GuildCardViewHolder $this) {
        $this.showReady();
    }

    public static final class Companion {

        private Companion() {
        }


        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
