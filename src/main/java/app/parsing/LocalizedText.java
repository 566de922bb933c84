package app.parsing;

import java.util.Locale;

/**
 * A text of the game's site in its two languages; the site is picked by the device language, as in
 * RetrofitProvider, so the Russian text is used on a Russian device and the English one elsewhere.
 */
public final class LocalizedText {
    private final String ru;
    private final String en;

    public LocalizedText(String ru, String en) {
        this.ru = ru;
        this.en = en;
    }

    public final String getText() {
        return "ru".equals(Locale.getDefault().getLanguage()) ? ru : en;
    }
}
