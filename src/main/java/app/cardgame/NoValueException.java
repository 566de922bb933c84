/*
 * Shared singleton exception; the private constructor allows only INSTANCE.
 */
package app.cardgame;

public final class NoValueException extends Exception {
    public static final NoValueException INSTANCE = new NoValueException();

    private NoValueException() {
    }
}
