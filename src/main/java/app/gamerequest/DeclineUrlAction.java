package app.gamerequest;

import jd.l_2;

/**
 * Event carrying the decline URL of the chosen card game request.
 */
public final class DeclineUrlAction {
    private final String declineUrl;

    public DeclineUrlAction(String declineUrl) {
        l_2.e(declineUrl, "declineUrl");
        this.declineUrl = declineUrl;
    }

    public final String getDeclineUrl() {
        return this.declineUrl;
    }
}
