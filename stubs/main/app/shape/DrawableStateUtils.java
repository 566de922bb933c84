/*
 * Stand-in for the Material drawable-state helper that app.shape.WrappedShapeDrawable calls; no
 * served package holds it under this name.
 */
package app.shape;

final class DrawableStateUtils {
    private DrawableStateUtils() {
    }

    /** True when the state set holds android.R.attr.state_checked. */
    static boolean hasCheckedState(int[] stateSet) {
        for (int state : stateSet) {
            if (state == android.R.attr.state_checked) {
                return true;
            }
        }
        return false;
    }
}
