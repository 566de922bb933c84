/*
 * A web view model that logs one screen view when it is created and supplies a javascript: script
 * that strips the game site's navigation from the army info page.
 */
package app.armyinfo

import analytics3.AnalyticsLogger
import app.http.HttpService
import app.network.CookiesRepository
import app.web.viewmodel.AbstractWebViewModel

/** Web view model for a squad's army info page: removes the site's menus and panels. */
class ArmyInfoViewModel(
    analytics: AnalyticsLogger,
    cookiesRepository: CookiesRepository,
    webApiService: HttpService
) : AbstractWebViewModel(cookiesRepository, webApiService) {

    /**
     * Runs once per instance, so each new view model logs one view.
     */
    init {
        analytics.logScreenView("screen_army_info")
    }

    /**
     * The script zeroes #android_container's top margin if it exists, then removes four panels by
     * id; document.contains(null) is false, so ids the page lacks are skipped without an error.
     */
    override fun getInjectedScript() = "javascript:(function() { " +
        "if (document.getElementById('android_container')) { document.getElementById('android_container').style.marginTop ='0px'; } " +
        "['menuGlobal', 'android_buttons_panel', 'panel_resourses', 'panel_fast_links'].forEach(function(id) { " +
        "if (document.contains(document.getElementById(id))) { document.getElementById(id).remove(); } }); })()"
}
