/*
 * Sets up the castle web screen on top of AbstractWebViewModel. The constructor passes the cookie
 * repository and HTTP service to the base class and records a screen view named "screen_castle".
 * Its one override returns a fixed JavaScript string as the script to inject into the page.
 */
package app.castle.web;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import analytics3.AnalyticsLogger;
import app.http.HttpService;
import app.network.CookiesRepository;
import app.web.viewmodel.AbstractWebViewModel;

public final class CastleScreenPresenter extends AbstractWebViewModel {

    static {
        new Companion(null);
    }

    // Removes the page's own navigation panels when shown inside the app.
    private final String hideScript = "javascript:(function() {" +
        " var head = document.getElementById('android_container').style.marginTop ='0px';" +
        " var head = document.getElementById('menuGlobal').remove();" +
        "var head = document.getElementById('android_buttons_panel').remove();" +
        "var head = document.getElementById('panel_resourses').remove();" +
        "if (document.contains(document.getElementById('panel_fast_links'))) {" +
        " var head = document.getElementById('panel_fast_links').remove(); }})()";

    public CastleScreenPresenter(
        AnalyticsLogger analyticsLogger,
        CookiesRepository cookiesRepository,
        HttpService webApiService
    ) {
        super(cookiesRepository, webApiService);
        Intrinsics.checkNotNullParameter(analyticsLogger, "analytics");
        Intrinsics.checkNotNullParameter(cookiesRepository, "cookiesRepository");
        Intrinsics.checkNotNullParameter(webApiService, "webApiService");
        // Runs on every construction, so each new presenter instance counts as one view of this
        // screen.
        analyticsLogger.logScreenView("screen_castle");
    }

    @Override
    public String getInjectedScript() {
        // Returns the same string on every call. The script sets the container's top margin to
        // zero and removes three panels unconditionally. It removes the fast-links panel only when
        // the page contains it.
        return hideScript;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
