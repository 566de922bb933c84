/*
 * Web-view screen model that logs a screen view when built, supplies a fixed JavaScript snippet
 * for the page, and sends the user on through the navigation dispatcher when openLots is called.
 * The cookies repository and HTTP service go straight to AbstractWebViewModel. Only the dispatcher
 * and the script are kept here.
 */
package app.inventory;

import analytics3.AnalyticsLogger;

import app.http.HttpService;

import app.network.CookiesRepository;

import kotlin.jvm.internal.DefaultConstructorMarker;

import navigation.NavigationDispatcher;

import app.navigation.NavigationActionsKt;

import app.web.viewmodel.AbstractWebViewModel;

public final class InventoryScreen extends AbstractWebViewModel {
    /**
     * Built once in the constructor and returned unchanged by every getInjectedScript call.
     */
    private final String hideScript;
    private final NavigationDispatcher navigator;

    static {
        new Companion(null);
    }

    public InventoryScreen(AnalyticsLogger analytics, CookiesRepository cookiesRepository, HttpService webApiService, NavigationDispatcher appNavigator) {
        super(cookiesRepository, webApiService);
        this.navigator = appNavigator;
        // The script paints several page blocks and the body white, zeroes the top margin of
        // android_container, and removes panels by id. Only panel_fast_links is checked with
        // document.contains before removal, so its absence is tolerated.
        this.hideScript = "javascript:(function() { var head = document.getElementsByClassName('filter_tabs_block_outer')[0].style.backgroundColor='#FFF'; var head = document.getElementsByClassName('container_block')[0].style.backgroundColor='#FFF'; var head = document.getElementsByClassName('container_block')[1].style.backgroundColor='#FFF'; var head = document.getElementById('inventory_block').style.backgroundColor='#FFF'; var head = document.body.style.backgroundColor='#FFF'; var head = document.getElementById('android_container').style.marginTop ='0px'; var head = document.getElementById('menuGlobal').remove();var head = document.getElementById('android_buttons_panel').remove();var head = document.getElementById('panel_resourses').remove();if (document.contains(document.getElementById('panel_fast_links'))) { var head = document.getElementById('panel_fast_links').remove(); }})()";
        // The logger is not stored, so one screen view is logged per construction.
        analytics.logScreenView("screen_inventory");
    }

    @Override
    public String getInjectedScript() {
        return this.hideScript;
    }

    public final void openLots() {
        // Delegates to the shared navigation helper with the injected dispatcher. No state of this
        // screen is read.
        NavigationActionsKt.navigateToLease(this.navigator);
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
