/* Stand-in for androidx.annotation.RecentlyNullable of the Android SDK's android.jar (no served artifact holds it). */
package androidx.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface RecentlyNullable {
}
