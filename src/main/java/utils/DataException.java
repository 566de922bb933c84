package utils;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * A page did not hold what its parser looks for. The marker constructor is the default-argument
 * form the Java parsers call: bit 1 of the mask drops the message.
 */
public final class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }

    public DataException() {
        this(null);
    }

    public DataException(String message, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : message);
    }
}
