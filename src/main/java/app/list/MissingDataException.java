/*
 * Singleton checked exception with no message or cause; because INSTANCE is reused, its stack
 * trace records where it was created, not where it is thrown.
 */
package app.list;

public final class MissingDataException extends Exception {
    public static final MissingDataException INSTANCE = new MissingDataException();

    private MissingDataException() {
    }
}
