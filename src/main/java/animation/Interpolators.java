/*
 * Holds shared interpolator instances and provides linear interpolation helpers for float and int
 * values, all of them static.
 */
package animation;

import android.animation.TimeInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

public class Interpolators {

    public static final TimeInterpolator linearInterpolator = new LinearInterpolator();
    public static final TimeInterpolator overshootInterpolator = new android.view.animation.OvershootInterpolator();
    public static final TimeInterpolator bounceInterpolator = new android.view.animation.BounceInterpolator();
    public static final TimeInterpolator anticipateInterpolator = new android.view.animation.AnticipateInterpolator();
    public static final TimeInterpolator decelerateInterpolator = new DecelerateInterpolator();

    public static float lerp(float a, float b, float t) {
        // t is not clamped, so values outside 0 to 1 extrapolate: lerp(0, 10, 1.5f) gives 15.
        return a + t * (b - a);
    }

    /**
     * Maps x from the range bStart to bEnd onto aStart to aEnd and holds the ends outside that
     * range. For example, (0, 100, 10, 20, 15) gives a fraction of 0.5 and returns 50, while x =
     * 25 returns 100.
     */
    public static float clampedLerp(float aStart, float aEnd, float bStart, float bEnd, float x) {
        if (x < bStart) {
            return aStart;
        }
        if (x > bEnd) {
            return aEnd;
        }
        return lerp(aStart, aEnd, (x - bStart) / (bEnd - bStart));
    }

    public static int lerpInt(int a, int b, float t) {
        // Only the offset is rounded, so lerpInt(0, 3, 0.5f) gives 0 + round(1.5) = 2.
        return a + Math.round(t * (b - a));
    }

}
