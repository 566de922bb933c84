/*
 * Option-to-value map that serves as a Glide cache Key. set and putAll fill it, getOption reads a
 * stored value or falls back to the option's default, and updateDiskCacheKey feeds each stored
 * pair into the digest in map order.
 */
package transform;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

public final class Options implements Key {
    private final androidx.collection.SimpleArrayMap<Option<?>, Object> values = new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    private static <T> void updateKeyValue(Option<T> option, Object value, MessageDigest digest) {
        // The cast to T relies on set having stored a T under this option; nothing checks that
        // here.
        option.update((T) value, digest);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        for (int i = 0; i < values.size(); i++) {
            updateKeyValue(this.values.keyAt(i), this.values.valueAt(i), messageDigest);
        }
    }

    public <T> T getOption(Option<T> option) {
        // containsKey decides, not a null test, so an option explicitly set to null returns null
        // instead of its default.
        if (this.values.containsKey(option)) {
            return (T) this.values.get(option);
        } else {
            return option.getDefaultValue();
        }
    }

    public void putAll(Options options) {
        this.values.putAll(options.values);
    }

    public <T> Options set(Option<T> option, T value) {
        this.values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return this.values.equals(other.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }

    @Override
    public String toString() {
        return "Options{values=" + values + '}';
    }
}
