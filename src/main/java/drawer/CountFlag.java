/*
 * Immutable pair of an int count and an enabled flag, both set once with no range check.
 */
package drawer;

public final class CountFlag {
    private final int count;
    private final boolean enabled;

    public CountFlag(int count, boolean enabled) {
        this.count = count;
        this.enabled = enabled;
    }

    public final int getCount() {
        return count;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
