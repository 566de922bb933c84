/*
 * Base for a mutable set of map entries that passes contains and remove on to typed hooks.
 * Anything that is not a Map.Entry returns false before a hook is called, so subclasses only
 * handle real entries.
 */
package app.collect;

import java.util.Map;

import kotlin.collections.AbstractMutableSet;
import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractEntrySet<E extends Map.Entry<? extends K, ? extends V>, K, V> extends AbstractMutableSet<E> {
    public AbstractEntrySet() {
        super();
    }

    public final boolean containsEntry(E element) {
        Intrinsics.checkNotNullParameter(element, "element");
        return this.matchesEntry(element);
    }

    public abstract boolean matchesEntry(Map.Entry<? extends K, ? extends V> entry);

    
    public abstract boolean removeEntry(Map.Entry entry);

    @Override
    public final boolean contains(Object element) {
        // The cast is unchecked: an entry with other key or value types still reaches
        // matchesEntry.
        return element instanceof Map.Entry && this.containsEntry((E) (Map.Entry) element);
    }

    @Override
    public final boolean remove(Object element) {
        return element instanceof Map.Entry && this.removeEntry((Map.Entry) element);
    }
}
