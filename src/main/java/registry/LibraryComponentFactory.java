/*
 * Builds Firebase components that add LibraryInfo entries to a set. create uses a fixed version
 * string. createWithContext declares a required Context dependency and computes the version from
 * that Context when the container builds the entry.
 */
package registry;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.Dependency;

public class LibraryComponentFactory {

    public static Component<?> create(String name, String version) {
        return Component.intoSet(LibraryInfo.create(name, version), LibraryInfo.class);
    }

    public static Component<?> createWithContext(String name, VersionExtractor<Context> ext) {
        return Component
                .intoSetBuilder(LibraryInfo.class)
                .add(Dependency.required(Context.class))
                .factory(container -> resolveVersion(name, ext, container))
                .build();
    }

    /**
     * Runs inside the component factory when the set is resolved. The extractor gets the
     * container's Context, and its returned string becomes the version.
     */
    private static LibraryInfo resolveVersion(String name, VersionExtractor ext, ComponentContainer container) {
        Context ctx = (Context) container.get(Context.class);
        return LibraryInfo.create(name, ext.extract(ctx));
    }

    public interface VersionExtractor<T> {
        String extract(T context);
    }
}
