package app.ui;

/**
 * Hands out its value once; later calls return null.
 */
public class SingleUseValue<T> {
    private boolean consumed;
    private final T value;

    public SingleUseValue(T value) {
        this.value = value;
    }

    /**
     * A stored null also comes back as null, so a caller cannot tell an empty value from one
     * already consumed.
     */
    public final T consume() {
        if (this.consumed) {
            return null;
        } else {
            this.consumed = true;
            return this.value;
        }
    }
}
