/*
 * Returns the Kotlin runtime version string, or null when the Kotlin classes cannot be loaded.
 */
package registry;

import kotlin.KotlinVersion;

public final class LibraryVersion {

    public static String getVersion() {
        try {
            return KotlinVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
