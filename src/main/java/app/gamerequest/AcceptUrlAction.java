package app.gamerequest;

import jd.l_2;

/**
 * Event carrying the accept URL of the chosen card game request.
 */
public final class AcceptUrlAction {
    private final String acceptUrl;

    public AcceptUrlAction(String acceptUrl) {
        l_2.e(acceptUrl, "acceptUrl");
        this.acceptUrl = acceptUrl;
    }

    public final String getAcceptUrl() {
        return this.acceptUrl;
    }
}
