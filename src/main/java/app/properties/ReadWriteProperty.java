package app.properties;

import kotlin.reflect.KProperty;

/**
 * Get and set contract for a property, keyed by owner and property.
 */
public interface ReadWriteProperty<T, V> {
    V getValue(T t, KProperty<?> property);
    void setValue(T t, KProperty<?> property, V v);
}
