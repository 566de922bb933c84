/*
 * Web view model for the auto-battle results screen. Its constructor logs a screen view and builds
 * a JavaScript snippet that trims the page's surrounding chrome. getInjectedScript hands that
 * snippet to the base class, which takes the cookie store and HTTP service.
 */
package app.battle2;

import analytics3.AnalyticsLogger;

import app.http.HttpService;

import app.network.CookiesRepository;

import app.web.viewmodel.AbstractWebViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AutoBattleResultsScript extends AbstractWebViewModel {
    private final String script;

    static {
        new Companion(null);
    }

    public AutoBattleResultsScript(AnalyticsLogger analytics, CookiesRepository cookiesRepository,
            HttpService webApiService) {
        super(cookiesRepository, webApiService);
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(cookiesRepository, "cookiesRepository");
        Intrinsics.checkNotNullParameter(webApiService, "webApiService");
        // The snippet sets the container's top margin to 0px and removes menuGlobal,
        // android_buttons_panel and panel_resourses unconditionally. It removes panel_fast_links
        // only if the document contains it.
        this.script =
                "javascript:(function() { var head = document.getElementById('android_container').style.marginTop ='0px'; var head = document.getElementById('menuGlobal').remove();var head = document.getElementById('android_buttons_panel').remove();var head = document.getElementById('panel_resourses').remove();if (document.contains(document.getElementById('panel_fast_links'))) { var head = document.getElementById('panel_fast_links').remove(); }})()";
        // Logged once for each model instance, at construction.
        analytics.logScreenView("screen_auto_battle_results");
    }

    @Override
    public String getInjectedScript() {
        return this.script;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
