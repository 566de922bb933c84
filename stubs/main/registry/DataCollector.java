/* Replacement for Firebase's GlobalLibraryVersionRegistrar (its version set is package-private in the served firebase-common). */
package registry;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class DataCollector {
    private static final DataCollector INSTANCE = new DataCollector();
    private final Set<LibraryInfo> versions = new HashSet<>();

    static DataCollector getInstance() {
        return INSTANCE;
    }

    synchronized Set<LibraryInfo> getVersions() {
        return Collections.unmodifiableSet(new HashSet<>(versions));
    }
}
