package registry;

import base.RuntimeVersion;

public final class LibraryVersion {

    /**
     * Returns null when the RuntimeVersion class cannot be loaded at runtime.
     */
    public static String getVersion() {
        try {
            return RuntimeVersion.CURRENT.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
