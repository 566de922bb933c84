package app.mercenaries.task;

import jd.l_2;

/**
 * Passed to ItemListener.onAction when the auto-battle button is clicked. It holds only that URL.
 */
public final class AutoBattleAction {
    private final String url;

    public AutoBattleAction(String url) {
        l_2.e(url, "url");
        this.url = url;
    }

    public final String getUrl() {
        return this.url;
    }
}
