package app.ui.extensions;

import android.content.res.Resources;

import kotlin.math.MathKt;

public final class DpConverter {
    /**
     * densityDpi / 160 is the scale from the 160 dpi baseline; at 480 dpi, 10 dp becomes 10 * 3.0
     * = 30.0 before MathKt.roundToInt.
     */
    public static final int dpToPx(int i) {
        // System resources are used, so the result follows the device display rather than any
        // per-context configuration.
        return MathKt.roundToInt(i * (((float) Resources.getSystem().getDisplayMetrics().densityDpi) / 160.0f));
    }

    public static final int pxToDp(int i) {
        return MathKt.roundToInt(((float) i) / (((float) Resources.getSystem().getDisplayMetrics().densityDpi) / 160.0f));
    }
}
