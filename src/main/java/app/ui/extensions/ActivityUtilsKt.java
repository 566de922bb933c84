/*
 * Hides the soft keyboard for an activity by handing ViewUtils.hideKeyboard the focused view, or
 * the activity's content root when nothing has focus.
 */
package app.ui.extensions;

import android.app.Activity;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityUtilsKt {
    public static final void hideKeyboard(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        View currentFocus = activity.getCurrentFocus();
        if (currentFocus == null) {
            currentFocus = activity.findViewById(android.R.id.content);
        }
        Intrinsics.checkNotNullExpressionValue(currentFocus, "currentFocus ?: findViewById(android.R.id.content)");
        ViewUtils.hideKeyboard(currentFocus);
    }
}
