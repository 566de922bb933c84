/*
 * Reports settings-screen activity to analytics. Constructing it logs a screen view, and each
 * setter logs one setting click carrying its event name, the new value and screen_settings. None
 * of the setters stores the setting itself; only setIncreaseAdsAmount also changes state
 * elsewhere, by passing the value to the fullscreen AdPointsStore.
 */
package settings;

import androidx.lifecycle.ViewModel;

import app.ads3.AdPointsStore;
import analytics3.AnalyticsLogger;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModel extends ViewModel {

    private final AnalyticsLogger analytics;
    private final AdPointsStore fullscreenAdPoints;

    public static final Companion Companion = new Companion(null);

    public SettingsViewModel(AnalyticsLogger analytics, AdPointsStore fullscreenAdPoints) {
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(fullscreenAdPoints, "fullscreenAdPoints");
        this.analytics = analytics;
        this.fullscreenAdPoints = fullscreenAdPoints;
        // Logged once per construction, so a screen view is recorded each time a new instance is
        // created.
        analytics.logScreenView("screen_settings");
    }

    public final void setShowParsingError(boolean enabled) {
        analytics.logSettingClick("setting_show_parsing_error", enabled, "screen_settings");
    }

    public final void setShowHg(boolean enabled) {
        analytics.logSettingClick("setting_show_hg", enabled, "screen_settings");
    }

    public final void setShowMg(boolean enabled) {
        analytics.logSettingClick("setting_show_mg", enabled, "screen_settings");
    }

    public final void setShowLg(boolean enabled) {
        analytics.logSettingClick("setting_show_lg", enabled, "screen_settings");
    }

    public final void setNotifyHuntReadiness(boolean enabled) {
        analytics.logSettingClick("setting_notify_hunt_readiness", enabled, "screen_settings");
    }

    public final void setNotifyMgReadiness(boolean enabled) {
        analytics.logSettingClick("setting_notify_mg_readiness", enabled, "screen_settings");
    }

    public final void setNotifyWorkReadiness(boolean enabled) {
        analytics.logSettingClick("setting_notify_work_readiness", enabled, "screen_settings");
    }

    public final void setNotifyWorkaholic(boolean enabled) {
        analytics.logSettingClick("setting_notify_workaholic", enabled, "screen_settings");
    }

    public final void setShowAdProgress(boolean enabled) {
        analytics.logSettingClick("setting_show_ad_progress", enabled, "screen_settings");
    }

    public final void setIncreaseAdsAmount(boolean enabled) {
        analytics.logSettingClick("setting_increase_ads_amount", enabled, "screen_settings");
        // Called after logging, so the click is recorded even if the store call throws.
        fullscreenAdPoints.setPointsIncreased(enabled);
    }

    public final void setSubmitTurnsByDefault(boolean enabled) {
        analytics.logSettingClick("submit_turns_by_default", enabled, "screen_settings");
    }

    /**
     * Holds no members; the synthetic constructor just delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
