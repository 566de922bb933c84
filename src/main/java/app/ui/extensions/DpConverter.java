package app.ui.extensions;

import android.content.res.Resources;

import ld.a_2;

public final class DpConverter {
    /**
     * densityDpi / 160 is the scale from the 160 dpi baseline; at 480 dpi, 10 dp becomes 10 * 3.0
     * = 30.0 before a_2.a.
     */
    public static final int dpToPx(int i) {
        // System resources are used, so the result follows the device display rather than any
        // per-context configuration.
        return a_2.a(i * (((float) Resources.getSystem().getDisplayMetrics().densityDpi) / 160.0f));
    }

    public static final int pxToDp(int i) {
        return a_2.a(((float) i) / (((float) Resources.getSystem().getDisplayMetrics().densityDpi) / 160.0f));
    }
}
