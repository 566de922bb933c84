/*
 * Web view model for the skills screen. It passes the cookie repository and HTTP service to
 * AbstractWebViewModel, logs a screen view when constructed, and supplies a script that the base
 * injects through getInjectedScript.
 */
package app.skills;

import analytics3.AnalyticsLogger;

import app.http.HttpService;
import app.network.CookiesRepository;
import app.web.viewmodel.AbstractWebViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class SkillsViewModel extends AbstractWebViewModel {
    // Removes the page's navigation panels when it is shown inside the app
    private final String hideChromeScript;

    public SkillsViewModel(AnalyticsLogger analytics, CookiesRepository cookiesRepository, HttpService webApiService) {
        super(cookiesRepository, webApiService);
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        Intrinsics.checkNotNullParameter(cookiesRepository, "cookiesRepository");
        Intrinsics.checkNotNullParameter(webApiService, "webApiService");
        // The script sets the top margin of android_container to zero and removes menuGlobal,
        // android_buttons_panel and panel_resourses. panel_fast_links is removed only after
        // document.contains confirms it is present.
        this.hideChromeScript = "javascript:(function() { var head = document.getElementById('android_container').style.marginTop ='0px'; var head = document.getElementById('menuGlobal').remove();var head = document.getElementById('android_buttons_panel').remove();var head = document.getElementById('panel_resourses').remove();if (document.contains(document.getElementById('panel_fast_links'))) { var head = document.getElementById('panel_fast_links').remove(); }})()";
        // This is logged once per view model instance, not once per page load.
        analytics.logScreenView("screen_skills");
    }

    @Override // app.web.viewmodel.AbstractWebViewModel
    public String getInjectedScript() {
        return this.hideChromeScript;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
