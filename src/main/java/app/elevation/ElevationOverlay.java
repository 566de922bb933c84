/*
 * Tints surface-coloured backgrounds according to elevation. The constructor reads the theme's
 * enable flag, surface colour, overlay colour and screen density once. calculateOverlayAlpha maps
 * a pixel elevation to an opacity, and compositeOverlay layers the overlay colour at that opacity.
 * compositeOverlayIfNeeded applies this only when the flag is enabled and the background matches
 * the surface colour.
 */
package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.google.android.material.R;
import androidx.core.graphics.ColorUtils;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.color.MaterialColors;

public class ElevationOverlay {

    private final int surfaceColor;

    private final float displayDensity;

    private final boolean enabled;

    private final int overlayColor;

    public ElevationOverlay(final Context context) {
        enabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
        surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        displayDensity = context.getResources().getDisplayMetrics().density;
    }

    private boolean isSurfaceColor(final int color) {
        // Alpha is forced opaque before comparing, so a translucent surface colour still counts as
        // a match.
        return ColorUtils.setAlphaComponent(color, 0xFF) == surfaceColor;
    }

    /** Calculates the opacity value (0-1) of the surface color overlay with the given elevation. */
    public float calculateOverlayAlpha(final float elevation) {
        // Zero or negative input gives no overlay, and the density check also keeps the division
        // below from dividing by zero.
        if (displayDensity <= 0 || elevation <= 0) {
            return 0f;
        }
        // E.g. 8 px at density 2 is 4 dp; log1p(4) ≈ 1.61, times 4.5 plus 2 is ≈ 9.24, divided by
        // 100 gives an opacity of ≈ 0.092.
        final float dp = elevation / displayDensity;
        return Math.min(((((float) Math.log1p(dp)) * 4.5f) + 2) / 100, 1f);
    }

    public int compositeOverlay(final int backgroundColor, final float elevation) {
        final float overlayAlpha = calculateOverlayAlpha(elevation);
        final int backgroundAlpha = Color.alpha(backgroundColor);
        // The overlay is layered onto an opaque copy and the original alpha is restored
        // afterwards, so only the colour changes, never the transparency.
        final int backgroundColorOpaque = ColorUtils.setAlphaComponent(backgroundColor, 0xFF);
        final int compositeColorOpaque =
                MaterialColors.layer(backgroundColorOpaque, overlayColor, overlayAlpha);
        return ColorUtils.setAlphaComponent(compositeColorOpaque, backgroundAlpha);
    }

    public int compositeOverlayIfNeeded(final int backgroundColor, final float elevation) {
        return enabled && isSurfaceColor(backgroundColor)
                ? compositeOverlay(backgroundColor, elevation)
                : backgroundColor;
    }

    public boolean isEnabled() {
        return enabled;
    }

}
