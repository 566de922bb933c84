/*
 * Draws soft shadows on a canvas: edges as a linear gradient and corners as a radial gradient,
 * both built from a solid, a middle and a fully transparent tint of one base color set by
 * updateColors. The static color and stop arrays are shared by all instances and rewritten on each
 * draw call before its gradient is built.
 */
package app.shadow;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import androidx.core.graphics.ColorUtils;

public class ShadowPainter {
    private static final float[] linearStops = {0.0F, 0.5F, 1.0F};
    private static final int[] linearColors = new int[3];
    private static final float[] radialStops = {0.0F, 0.0F, 0.5F, 1.0F};
    private static final int[] radialColors = new int[4];
    private final Path clipPath;
    private final Paint shadowPaint;
    private final Paint linearPaint;
    private final Paint fillPaint;
    private Paint clearPaint;
    private int edgeColor;
    private int midColor;
    private int solidColor;

    public ShadowPainter() {
        this(Color.BLACK);
    }

    /**
     * fillPaint must exist before updateColors runs, since that method sets its color. The style
     * is set on shadowPaint before linearPaint copies it, so both fill.
     */
    public ShadowPainter(int color) {
        clipPath = new Path();
        Paint paint = new Paint();
        clearPaint = paint;
        fillPaint = new Paint();
        updateColors(color);
        paint.setColor(Color.TRANSPARENT);
        Paint basePaint = new Paint(4);
        shadowPaint = basePaint;
        basePaint.setStyle(Paint.Style.FILL);
        linearPaint = new Paint(basePaint);
    }

    public void drawCornerShadow(Canvas canvas, Matrix matrix, RectF bounds, int shadowSize, float startAngle, float sweepAngle) {
        // A negative sweep uses the reversed color order with no clip and no bounds growth;
        // otherwise the arc wedge is clipped out and bounds grow outward.
        boolean negativeSweep = sweepAngle < 0.0f;
        Path path = clipPath;
        if (negativeSweep) {
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = edgeColor;
            colors[2] = midColor;
            colors[3] = solidColor;
        } else {
            path.rewind();
            path.moveTo(bounds.centerX(), bounds.centerY());
            path.arcTo(bounds, startAngle, sweepAngle);
            path.close();
            float outset = -shadowSize;
            // A negative inset grows the caller's rectangle by shadowSize on every side: 0..20
            // becomes -4..24 for size 4.
            bounds.inset(outset, outset);
            int[] colors = radialColors;
            colors[0] = 0;
            colors[1] = solidColor;
            colors[2] = midColor;
            colors[3] = edgeColor;
        }
        float width = bounds.width() / 2.0f;
        // A zero or negative half-width would give a zero radius and a division by zero in the
        // stop math below.
        if (width <= 0.0f) {
            return;
        }
        // In the 28-wide example: radius 14, startRatio = 1 - 4/14 ≈ 0.714, and the middle stop ≈
        // 0.857.
        float startRatio = 1.0f - (shadowSize / width);
        float[] stops = radialStops;
        stops[1] = startRatio;
        stops[2] = ((1.0f - startRatio) / 2.0f) + startRatio;
        RadialGradient radialGradient = new RadialGradient(bounds.centerX(), bounds.centerY(), width, radialColors, stops, Shader.TileMode.CLAMP);
        shadowPaint.setShader(radialGradient);
        canvas.save();
        canvas.concat(matrix);
        // Stretches the circular gradient vertically so it follows non-square bounds.
        canvas.scale(1.0f, bounds.height() / bounds.width());
        if (!negativeSweep) {
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, clearPaint);
        }
        canvas.drawArc(bounds, startAngle, sweepAngle, true, shadowPaint);
        canvas.restore();
    }

    public void drawEdgeShadow(Canvas canvas, Matrix matrix, RectF bounds, int shadowSize) {
        // Extends the caller's rectangle upward by shadowSize: top 10, bottom 20 and size 4 become
        // top 6, bottom 20.
        bounds.bottom += shadowSize;
        bounds.offset(0.0f, -shadowSize);
        int[] colors = linearColors;
        colors[0] = edgeColor;
        colors[1] = midColor;
        colors[2] = solidColor;
        linearPaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.left, bounds.bottom, colors, linearStops, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(bounds, linearPaint);
        canvas.restore();
    }

    public Paint getFillPaint() {
        return fillPaint;
    }

    public void updateColors(int color) {
        solidColor = ColorUtils.setAlphaComponent(color, 68);
        midColor = ColorUtils.setAlphaComponent(color, 20);
        edgeColor = ColorUtils.setAlphaComponent(color, 0);
        fillPaint.setColor(solidColor);
    }
}
