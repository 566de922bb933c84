/*
 * Writes to the Android log under a fixed tag, with one shared instance tagged
 * "FirebaseCrashlytics" that f() returns. Each pair of methods logs at one level, and the
 * one-argument form passes a null throwable. A message is written when its level is at least the
 * INFO minimum, or when Log.isLoggable enables the tag for that level.
 */
package t5;

import android.util.Log;

public class b_2 {
    static final b_2 c = new b_2("FirebaseCrashlytics");
    private final String a;
    private int b;

    public b_2(String str) {
        a = str;
        // With the minimum at INFO, info, warn and error messages always pass. Debug and verbose,
        // which rank below INFO, depend on Log.isLoggable. Nothing in the class changes this
        // minimum.
        b = Log.INFO;
    }

    // Logs at or above the minimum level, or when the tag is enabled for this level.
    private boolean a(int i) {
        return b <= i || Log.isLoggable(a, i);
    }

    public static b_2 f() {
        return c;
    }

    public void b(String str) {
        c(str, null);
    }

    public void c(String str, Throwable th) {
        if (a(Log.DEBUG)) {
            Log.d(a, str, th);
        }
    }

    public void d(String str) {
        e(str, null);
    }

    public void e(String str, Throwable th) {
        if (a(Log.ERROR)) {
            Log.e(a, str, th);
        }
    }

    public void g(String str) {
        h(str, null);
    }

    public void h(String str, Throwable th) {
        if (a(Log.INFO)) {
            Log.i(a, str, th);
        }
    }

    public void i(String str) {
        j(str, null);
    }

    public void j(String str, Throwable th) {
        if (a(Log.VERBOSE)) {
            Log.v(a, str, th);
        }
    }

    public void k(String str) {
        l(str, null);
    }

    public void l(String str, Throwable th) {
        if (a(Log.WARN)) {
            Log.w(a, str, th);
        }
    }
}
