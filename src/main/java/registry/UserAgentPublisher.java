/*
 * Builds a user agent string from the LibraryInfo entries that components add to a Firebase set.
 * The base part is computed once, at construction. getUserAgent appends whatever versions
 * DataCollector holds at call time, so entries added there later appear without rebuilding.
 */
package registry;

import java.util.Iterator;
import java.util.Set;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class UserAgentPublisher implements com.google.firebase.platforminfo.UserAgentPublisher {

    private final String baseAgent;
    private final DataCollector dataCollector;

    /**
     * Package-private. component() creates it through the container, passing in the collected
     * LibraryInfo set.
     */
    UserAgentPublisher(Set<LibraryInfo> libraries, DataCollector dataCollector) {
        baseAgent = buildUserAgent(libraries);
        this.dataCollector = dataCollector;
    }

    public static Component<com.google.firebase.platforminfo.UserAgentPublisher> component() {
        return Component
                .builder(com.google.firebase.platforminfo.UserAgentPublisher.class)
                .add(Dependency.setOf(LibraryInfo.class))
                .factory(UserAgentPublisher::createPublisher).build();
    }

    private static com.google.firebase.platforminfo.UserAgentPublisher createPublisher(ComponentContainer container) {
        return new UserAgentPublisher(container.setOf(LibraryInfo.class), DataCollector.getInstance());
    }
    // Creates the user agent string from the set of libraries
    private static String buildUserAgent(Set<LibraryInfo> libraries) {
        // Entries a/1 and b/2 give "a/1 b/2". The space goes only between entries, an empty set
        // gives an empty string, and order follows the set's iteration order.
        StringBuilder publishers = new StringBuilder();
        Iterator<LibraryInfo> it = libraries.iterator();
        while (it.hasNext()) {
            LibraryInfo info = it.next();
            publishers.append(info.getLibraryName()).append('/').append(info.getVersion());
            if (it.hasNext()) {
                publishers.append(' ');
            }
        }
        return publishers.toString();
    }

    @Override
    public String getUserAgent() {
        // The joining space is added only when extra versions exist, so an empty collector returns
        // the base string unchanged.
        if (dataCollector.getVersions().isEmpty()) {
            return baseAgent;
        }
        return baseAgent + " " + buildUserAgent(dataCollector.getVersions());
    }
}
