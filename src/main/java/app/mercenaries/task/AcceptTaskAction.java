package app.mercenaries.task;

import jd.l_2;

/**
 * Passed to ItemListener.onAction when the accept button is clicked. It holds only the accept URL.
 */
public final class AcceptTaskAction {
    private final String url;

    public AcceptTaskAction(String url) {
        l_2.e(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
