/*
 * Keeps an ad-reward point total and a flag that lowers the reward threshold in SharedPreferences,
 * and mirrors both into a state flow of AdProgress for observers. Each mutator writes through the
 * editor with apply() and then publishes a fresh AdProgress built from the stored points and the
 * current threshold. Reads always go back to preferences, not to a cached copy, so the flow only
 * changes when this class's mutators run.
 */
package app.ads3;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import app.adprogress.AdProgress;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AdPointsStore {
    private static final String KEY_AD_POINTS = "key_ad_points";
    private static final String KEY_AD_POINTS_INCREASED = "KEY_AD_POINTS_INCREASED";

    private final SharedPreferences preferences;
    private final MutableStateFlow<AdProgress> pointsFlow;

    public AdPointsStore(@NonNull final SharedPreferences sharedPreferences) {
        preferences = sharedPreferences;
        // Seeds the flow from what is already stored, so observers see the persisted total and
        // threshold before any mutation.
        pointsFlow = StateFlowKt.MutableStateFlow(new AdProgress(null, getPoints(), getRequiredPoints(), 1, null));
    }

    /**
     * Re-reads the flag on every call, giving 9 while the flag is unset and 4 once it is set.
     */
    private int getRequiredPoints() {
        return thresholdFor(isPointsIncreased());
    }

    // Points needed for a reward; fewer once the increase is enabled
    private int thresholdFor(final boolean increased) {
        return increased ? 4 : 9;
    }

    private boolean isPointsIncreased() {
        return preferences.getBoolean(KEY_AD_POINTS_INCREASED, false);
    }

    /**
     * Read-modify-write with no clamp: a negative delta lowers the total and can take it below
     * zero. Example: 8 stored, flag off, addPoints(1) stores 9 and emits 9/9, which makes
     * isRewardReady() true.
     */
    public final void addPoints(final int delta) {
        int newValue = getPoints() + delta;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_AD_POINTS, newValue);
        editor.apply();

        pointsFlow.setValue(new AdProgress(null, newValue, getRequiredPoints(), 1, null));
    }

    @NonNull
    public final MutableStateFlow<AdProgress> getPointsFlow() {
        return pointsFlow;
    }

    public final int getPoints() {
        return preferences.getInt(KEY_AD_POINTS, 0);
    }

    /**
     * Example: 5 points satisfies the 4-point threshold when the flag is set but not the 9-point
     * one when it is unset.
     */
    public final boolean isRewardReady() {
        return getPoints() >= getRequiredPoints();
    }

    /**
     * Only the point total is cleared; the increase flag stays, so the emitted threshold keeps its
     * current value.
     */
    public final void reset() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(KEY_AD_POINTS, 0);
        editor.apply();

        pointsFlow.setValue(new AdProgress(null, 0, getRequiredPoints(), 1, null));
    }

    public final void setPointsIncreased(final boolean increased) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_AD_POINTS_INCREASED, increased);
        editor.apply();

        // Uses the argument instead of re-reading the preference, so the emitted threshold always
        // matches the flag just written.
        pointsFlow.setValue(new AdProgress(null, getPoints(), thresholdFor(increased), 1, null));
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
