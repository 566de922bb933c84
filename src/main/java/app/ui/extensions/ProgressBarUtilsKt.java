/*
 * Sets a progress bar's value, animating the change when z is true on API 24 and above, where the
 * two-argument setProgress exists; on older versions z is ignored.
 */
package app.ui.extensions;

import android.os.Build;
import android.widget.ProgressBar;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressBarUtilsKt {
    public static final void setProgressCompat(ProgressBar progressBar, int i, boolean z) {
        Intrinsics.checkNotNullParameter(progressBar, "<this>");
        if (Build.VERSION.SDK_INT >= 24) {
            progressBar.setProgress(i, z);
        } else {
            progressBar.setProgress(i);
        }
    }
}
