/*
 * Logs named analytics events to Firebase Analytics. Each public method checks its string
 * arguments for null, packs them into a Bundle under fixed keys and calls logEvent. The
 * FirebaseAnalytics instance is created lazily from the stored Context on the first log, so
 * constructing the logger does not touch Firebase. Some methods share an event name: logClickEvent
 * and logSettingClick both send "click_event", and logGeneralEvent and logCharacterParsed both
 * send "general_event". Within each pair, only the bundle keys tell the events apart.
 */
package analytics3;

import android.content.Context;

import androidx.core.os.BundleKt;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;

public final class AnalyticsLogger {
    private final Context context;

    /**
     * Kotlin's lazy runs this initializer once, on the first getValue, and then reuses the same
     * instance for every later log call.
     */
    private final Lazy<FirebaseAnalytics> analytics = LazyKt.lazy(new Function0<FirebaseAnalytics>() {
        @Override
        public FirebaseAnalytics invoke() {
            // Reads the Context passed to the constructor through the static contextOf accessor.
            return FirebaseAnalytics.getInstance(AnalyticsLogger.contextOf(AnalyticsLogger.this));
        }
    });

    public AnalyticsLogger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    private final FirebaseAnalytics getAnalytics() {
        return analytics.getValue();
    }

    /**
     * The String parameter named context is a label, not the Android Context field; it is sent
     * under "click_context" together with the event id.
     */
    public final void logBannerAdEvent(String eventId, String context) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(context, "context");
        getAnalytics().logEvent("event_banner_ad", BundleKt.bundleOf(TuplesKt.to("event_id", eventId), TuplesKt.to("click_context", context)));
    }

    public final void logClickEvent(String clickId, String context) {
        Intrinsics.checkNotNullParameter(clickId, "clickId");
        Intrinsics.checkNotNullParameter(context, "context");
        // Uses the same "click_event" name as logSettingClick, but puts the id under "click_id"
        // instead of "setting_id".
        getAnalytics().logEvent("click_event", BundleKt.bundleOf(TuplesKt.to("click_id", clickId), TuplesKt.to("click_context", context)));
    }

    public final void logGeneralEvent(String eventId) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        // Shares "general_event" with logCharacterParsed; here the caller supplies event_id.
        getAnalytics().logEvent("general_event", BundleKt.bundleOf(TuplesKt.to("event_id", eventId)));
    }

    public final void logInterstitialAdEvent(String eventId, String context) {
        Intrinsics.checkNotNullParameter(eventId, "eventId");
        Intrinsics.checkNotNullParameter(context, "context");
        getAnalytics().logEvent("event_interstitial_ad", BundleKt.bundleOf(TuplesKt.to("event_id", eventId), TuplesKt.to("click_context", context)));
    }

    public final void logScreenView(String screenName) {
        Intrinsics.checkNotNullParameter(screenName, "screenName");
        getAnalytics().logEvent("screen_view", BundleKt.bundleOf(TuplesKt.to("screen_name", screenName)));
    }

    /**
     * The boolean is stored as a boolean value under "is_enabled". For example, toggling a setting
     * off sends setting_id, is_enabled=false and click_context in one "click_event".
     */
    public final void logSettingClick(String settingId, boolean isEnabled, String context) {
        Intrinsics.checkNotNullParameter(settingId, "settingId");
        Intrinsics.checkNotNullParameter(context, "context");
        getAnalytics().logEvent("click_event", BundleKt.bundleOf(TuplesKt.to("setting_id", settingId), TuplesKt.to("is_enabled", isEnabled), TuplesKt.to("click_context", context)));
    }

    public final void logViewItem(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        getAnalytics().logEvent("view_item", BundleKt.bundleOf(TuplesKt.to("product_id", productId)));
    }

    public final void logCharacterParsed(String username) {
        Intrinsics.checkNotNullParameter(username, "username");
        // event_id is fixed to "event_character_parsed", and the username is added as a second
        // parameter.
        getAnalytics().logEvent("general_event", BundleKt.bundleOf(TuplesKt.to("event_id", "event_character_parsed"), TuplesKt.to("username", username)));
    }

    public final void logDevVotingEvent(String featureId) {
        Intrinsics.checkNotNullParameter(featureId, "featureId");
        getAnalytics().logEvent("dev_voting_event", BundleKt.bundleOf(TuplesKt.to("feature_id", featureId)));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        new Companion(null);
    }

    /**
     * Static accessor for the private context; the lazy initializer calls it to reach the outer
     * logger's field.
     */
    public static final Context contextOf(AnalyticsLogger logger) {
        return logger.context;
    }
}
