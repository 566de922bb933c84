/*
 * Reads the login page. It gets the error text shown in a marker colour, and the values of the
 * pliv and mobile_version inputs. On any failure it hands the exception and the document to
 * ParsingErrorHandler, then throws DataException.
 */
package login;

import app.parsing.LocalizedText;
import app.parsing.ParsingErrorHandler;
import app.ui.extensions.StringUtils;
import kotlin.jvm.internal.Intrinsics;
import org.jsoup.nodes.Document;
import utils.DataException;

public final class LoginPageParser {
    private final Document document;

    public LoginPageParser(Document document, LoginForm loginForm) {
        Intrinsics.checkNotNullParameter(document, "document");

        this.document = document;
    }

    public final LoginError parseError() throws DataException {
        try {
            // Joined text of every element whose color attribute is #E65054, or an empty string
            // when there is none.
            String error = this.document.getElementsByAttributeValue("color", "#E65054").text();
            String wrongCredentials = new LocalizedText(
                    "Неверное имя пользователя или пароль",
                    "Wrong user name or password"
            ).getText();
            Intrinsics.checkNotNullExpressionValue(error, "error");
            // The wrong credentials message maps to EmptyError, not to a ParsedError with that
            // text.
            if (kotlin.text.StringsKt.contains(error, wrongCredentials, false)) {
                return LoginError.EmptyError.INSTANCE;
            }
            // Any other non-empty error text is returned as a ParsedError.
            if (error.length() > 0) {
                return new LoginError.ParsedError(error);
            }
            // Empty error text throws here. The catch below catches it too, reports it and throws
            // a new DataException.
            throw new DataException(null, 1, null);
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, this.document, null);
            throw new DataException(null, 1, null);
        }
    }

    public final String parsePliv() {
        try {
            // Takes the first input named pliv. A missing field surfaces as an
            // exception in the catch below.
            String value = this.document.getElementsByTag("input")
                    .select("[name=pliv]")
                    .get(0)
                    .toString();

            Intrinsics.checkNotNullExpressionValue(value, "document\n               …              .toString()");
            // The element's HTML is passed to StringUtils.extractValueAttr to get the field's
            // value.
            return StringUtils.extractValueAttr(value);
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, this.document, null);
            // sneakyThrow lets the checked DataException leave a method that does not declare it.
            throw sneakyThrow(new DataException(null, 1, null));
        }
    }

    public final String parseMobileVersion() {
        try {
            // first() gives null when no input matches. String.valueOf turns that into the text
            // "null" rather than throwing, and that text goes on to extractValueAttr.
            String value = String.valueOf(this.document.getElementsByTag("input")
                    .select("[name=mobile_version]").first());
            return StringUtils.extractValueAttr(value);
        } catch (Exception exception) {
            ParsingErrorHandler.INSTANCE.handleParsingError(exception, this.document, null);
            throw sneakyThrow(new DataException(null, 1, null));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
