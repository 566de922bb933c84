/*
 * Holds one value behind get and set accessors and lets subclasses veto or react to each write
 * through two hooks, which by default allow every change and do nothing.
 */
package app.properties;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public abstract class ObservableProperty<V> implements ReadWriteProperty<Object, V> {

    private V value;

    public ObservableProperty(V initialValue) {
        value = initialValue;
    }

    /**
     * Returning false makes setValue drop the write, which keeps the stored value and skips
     * afterChange.
     */
    protected boolean beforeChange(KProperty<?> property, V oldValue, V newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        return true;
    }

    protected void afterChange(KProperty<?> property, V oldValue, V newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
    }

    @Override // app.properties.ReadWriteProperty
    public V getValue(Object obj, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return value;
    }

    @Override // app.properties.ReadWriteProperty
    public void setValue(Object obj, KProperty<?> property, V v) {
        Intrinsics.checkNotNullParameter(property, "property");

        // The old value is captured before assignment so both hooks receive it, and afterChange
        // runs only once the new value is stored, so a read inside it sees the new value.
        V oldValue = value;

        if (beforeChange(property, oldValue, v)) {
            value = v;
            afterChange(property, oldValue, v);
        }
    }
}
