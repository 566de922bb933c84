/*
 * View model for the recruiting web screen. Each instance logs a screen view when it is
 * constructed and supplies, through getInjectedScript, a script that strips the site's navigation
 * from the loaded page. The cookie repository and HTTP service are passed straight to the
 * AbstractWebViewModel base.
 */
package app.recruiting;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import analytics3.AnalyticsLogger;
import app.http.HttpService;
import app.network.CookiesRepository;
import app.web.viewmodel.AbstractWebViewModel;

public final class RecruitingPageCleaner extends AbstractWebViewModel {
    // Hides the site's navigation and resource panels inside the page.
    private final String cleanupScript = "javascript:(function() { var head = document.getElementById('android_container').style.marginTop ='0px'; var head = document.getElementById('menuGlobal').remove();var head = document.getElementById('android_buttons_panel').remove();var head = document.getElementById('panel_resourses').remove();if (document.contains(document.getElementById('panel_fast_links'))) { var head = document.getElementById('panel_fast_links').remove(); }})()";

    static {
        new Companion(null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public RecruitingPageCleaner(AnalyticsLogger analytics, CookiesRepository cookiesRepository, HttpService webApiService) {
        super(cookiesRepository, webApiService);
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(cookiesRepository, "cookiesRepository");
        Intrinsics.checkNotNullParameter(webApiService, "webApiService");
        // Runs on every construction, so a recreated view model logs another screen view.
        analytics.logScreenView("screen_recruiting");
    }

    @Override // app.web.viewmodel.AbstractWebViewModel
    public String getInjectedScript() {
        // Returns the same string on every call; the script also sets the container's top margin
        // to zero, and only panel_fast_links is checked for presence before it is removed.
        return this.cleanupScript;
    }
}
