/*
 * Formats one fixed millisecond value as text in the default locale, either as a wall-clock time
 * or as parts of a duration.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatter {
    private final long millis;

    public TimeFormatter(long millis) {
        this.millis = millis;
    }

    private final Locale getLocale() {
        return Locale.getDefault();
    }

    public final String formatClock() {
        // Uses the default time zone, so the millis are read as an instant in time; zero gives
        // 00:00 only where that zone is UTC.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", this.getLocale());
        String formatted = format.format(new Date(this.millis));
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"HH:mm\"\u2026ocale).format(Date(long))");
        return formatted;
    }

    public final String formatMinutes() {
        SimpleDateFormat format = new SimpleDateFormat("m", this.getLocale());
        // UTC keeps the value as an elapsed span, so 150000 ms gives 2. The minute field wraps
        // every hour, so 3900000 ms gives 5.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = format.format(new Date(this.millis));
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"m\", locale).format(Date(long))");
        return formatted;
    }

    public final String formatMinutesSeconds() {
        SimpleDateFormat format = new SimpleDateFormat("m:ss", this.getLocale());
        // Example: 150000 ms gives 2:30, with the seconds padded to two digits.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String formatted = format.format(new Date(this.millis));
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"m:ss\",\u2026ocale).format(Date(long))");
        return formatted;
    }

    public final String formatSeconds() {
        // Only the seconds-within-minute field is shown, so 150000 ms gives 30 and 65000 ms gives
        // 5.
        SimpleDateFormat format = new SimpleDateFormat("s", this.getLocale());
        String formatted = format.format(new Date(this.millis));
        Intrinsics.checkNotNullExpressionValue(formatted, "SimpleDateFormat(\"s\", locale).format(Date(long))");
        return formatted;
    }
}
