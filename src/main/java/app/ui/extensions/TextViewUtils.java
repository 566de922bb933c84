/*
 * Applies the app's text styling to TextViews: fixed letter spacing, the dark brown color, a bold
 * typeface and a setter that shows or hides the view depending on its text.
 */
package app.ui.extensions;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.nordenor.as.heroeswm.R;

import kotlin.jvm.internal.Intrinsics;

public final class TextViewUtils {
    public static final void applyLetterSpacing(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // Letter spacing is measured in ems, so 0.04 adds 4% of the text size between letters.
        textView.setLetterSpacing(0.04f);
    }

    /**
     * The app's plain text look: its brown text with the usual letter spacing.
     */
    public static final void applyDefaults(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.brown_dark));
        applyLetterSpacing(textView);
    }

    public static final void setBold(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // DEFAULT_BOLD replaces the whole typeface, so any custom font family set on the view is
        // lost.
        textView.setTypeface(android.graphics.Typeface.DEFAULT_BOLD);
    }

    public static final void setTextOrHide(TextView textView, String str) {
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // A null text hides the view as GONE (8) and leaves its old text in place; any other
        // string, even an empty one, is set and makes the view VISIBLE (0).
        if (str != null) {
            textView.setText(str);
            textView.setVisibility(0);
        } else {
            textView.setVisibility(8);
        }
    }
}
