/*
 * Web view model for the lease screen. It builds a JavaScript URL once in the constructor, logs a
 * screen view, and hands that script out through getInjectedScript. The script removes the border
 * of the first wbwhite element and the second br element, sets a white background and zero top
 * margin, and removes the global menu, the buttons panel and the resources panel.
 */
package lease;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import analytics3.AnalyticsLogger;
import app.http.HttpService;
import app.network.CookiesRepository;
import app.web.viewmodel.AbstractWebViewModel;

public final class LeaseScreenScript extends AbstractWebViewModel {
    private final String script;

    public LeaseScreenScript(AnalyticsLogger analytics, CookiesRepository cookiesRepository, HttpService webApiService) {
        // The base class gets the cookies repository and HTTP service; analytics is used only in
        // this constructor and is not kept.
        super(cookiesRepository, webApiService);
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(cookiesRepository, "cookiesRepository");
        Intrinsics.checkNotNullParameter(webApiService, "webApiService");
        // Script injected into the page to strip the site's navigation and panels.
        this.script = "javascript:(function() { var head = document.getElementsByClassName('wbwhite')[0].style.border='none'; var head = document.getElementsByTagName('br')[1].remove(); var head = document.body.style.backgroundColor='#FFF'; var head = document.getElementById('android_container').style.marginTop ='0px'; var head = document.getElementById('menuGlobal').remove();" + ("var head = document.getElementById('android_buttons_panel').remove();" + "var head = document.getElementById('panel_resourses').remove();") + "if (document.contains(document.getElementById('panel_fast_links'))) { var head = document.getElementById('panel_fast_links').remove(); }" + "})()";
        // The screen view is logged once per view model instance, at construction, and not on each
        // page load.
        analytics.logScreenView("screen_lease");
    }

    @Override
    public String getInjectedScript() {
        // Returns the same string on every call. Only the fast-links panel is checked before
        // removal, so if any other targeted element is missing, the script throws inside the
        // function and the steps after it do not run.
        return this.script;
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
}
