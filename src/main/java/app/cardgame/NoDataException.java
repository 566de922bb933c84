/*
 * Shared singleton exception; the private constructor allows only INSTANCE.
 */
package app.cardgame;

public final class NoDataException extends Exception {
    public static final NoDataException INSTANCE = new NoDataException();

    private NoDataException() {
    }
}
