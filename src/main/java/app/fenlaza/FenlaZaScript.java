/*
 * A web view model that gives the page a fixed JavaScript snippet and records one analytics event
 * each time it is constructed. The snippet sets the container's top margin to zero and removes
 * three panels. It removes a fourth panel only when that panel is present.
 */
package app.fenlaza;

import analytics3.AnalyticsLogger;
import app.http.HttpService;
import app.network.CookiesRepository;
import app.web.viewmodel.AbstractWebViewModel;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FenlaZaScript extends AbstractWebViewModel {

    // Strips the site's menus and side panels from the page shown in the web view.
    private final String script = "javascript:(function() { var head = document.getElementById('android_container').style.marginTop ='0px';"
    +" var head = document.getElementById('menuGlobal').remove();"
    + "var head = document.getElementById('android_buttons_panel').remove();"
    + "var head = document.getElementById('panel_resourses').remove();"
    + "if (document.contains(document.getElementById('panel_fast_links'))) {"
    + " var head = document.getElementById('panel_fast_links').remove(); }"
    +"})()";

    static {
        // The companion instance is built and then discarded once, when the class loads.
        new Companion(null);
    }

    public FenlaZaScript(final AnalyticsLogger analytics,
                              final CookiesRepository cookiesRepository,
                              final HttpService webApiService) {
        // The superclass receives the repositories before they are checked; a null argument then
        // throws IllegalArgumentException and no event is logged.
        super(cookiesRepository, webApiService);
        if (analytics == null) throw new IllegalArgumentException();
        if (cookiesRepository == null) throw new IllegalArgumentException();
        if (webApiService == null) throw new IllegalArgumentException();
        analytics.logGeneralEvent("screen_artifact_shop");
    }

    @Override
    public String getInjectedScript() {
        // The same string is returned on every call.
        return script;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(final DefaultConstructorMarker marker) {
            this();
        }
    }
}
