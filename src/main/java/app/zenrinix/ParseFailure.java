/*
 * A checked exception usable only as its one shared instance, since the constructor is private.
 */
package app.zenrinix;

public final class ParseFailure extends Exception {
    public static final ParseFailure instance = new ParseFailure();

    private ParseFailure() {}
}
