/*
 * Exception types for a failed login. The private constructor limits subclasses to the nested
 * ones. ParsedError carries the error text read from the page; EmptyError is a shared instance
 * that carries no text.
 */
package login;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class LoginError extends Exception {

    public static final class ParsedError extends LoginError {
        private final String parsedReason;

        public ParsedError(String parsedReason) {
            super(null);
            Intrinsics.checkNotNullParameter(parsedReason, "parsedReason");
            this.parsedReason = parsedReason;
        }

        public final String getParsedReason() {
            return this.parsedReason;
        }
    }

    private LoginError() {
    }

    public /* synthetic */ LoginError(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class EmptyError extends LoginError {
        /**
         * Shared instance; the page parser returns it for the wrong user name or password message.
         */
        public static final EmptyError INSTANCE = new EmptyError();

        private EmptyError() {
            super(null);
        }
    }
}
