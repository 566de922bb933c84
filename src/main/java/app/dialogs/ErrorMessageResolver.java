/*
 * Maps an exception to the text shown to the user, using string resources from the given context.
 * getErrorMessage tests types in a fixed order: login errors are passed to getAuthErrorMessage,
 * known data, network and billing failures get fixed resources, UserVisibleException supplies its
 * own text, and anything else gets the default message. Because the checks run top to bottom, an
 * exception that matches several of these types gets the message of the first one that matches.
 */
package app.dialogs;

import android.content.Context;

import com.nordenor.as.heroeswm.R;

import java.net.SocketTimeoutException;

import kotlin.jvm.internal.Intrinsics;

import login.LoginError;

import app.zenrinix.ParseFailure;
import app.list.MissingDataException;
import billing.UnknownPurchaseException;
import utils.DataException;
import utils.UserVisibleException;

public final class ErrorMessageResolver {
   /**
    * The resolver holds no state, so one shared instance serves every caller.
    */
   public static final ErrorMessageResolver INSTANCE = new ErrorMessageResolver();

   private ErrorMessageResolver() {
   }

   private final String getAuthErrorMessage(Context context, Exception exception) {
      String string;
      // EmptyError maps to the credentials message, ParsedError to the login text plus its parsed
      // reason, and any other LoginError to the default.
      if (exception instanceof LoginError.EmptyError) {
         string = context.getString(R.string.error_login_credentials);
         Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026.error_login_credentials)");
      }
      else {
         if (exception instanceof LoginError.ParsedError) {
            // The result is the resource text, a blank line, then the reason, for example "<login
            // text>\n\n<reason>". It is returned directly, skipping the null check.
            return context.getString(R.string.error_login_parsable) + "\n\n" + ((LoginError.ParsedError)exception).getParsedReason();
         }
         string = context.getString(R.string.error_default);
         Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.error_default)");
      }
      return string;
   }
   
   public final String getErrorMessage(Context context, Exception ex) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(ex, "exception");
      String s;
      String s2;
      if (ex instanceof LoginError) {
         s = this.getAuthErrorMessage(context, ex);
      }
      else {
         if (ex instanceof DataException) {
            // s2 is only the label that checkNotNullExpressionValue reports if getString returns
            // null.
            s2 = "context.getString(R.string.error_parsing_failed)";
            s = context.getString(R.string.error_parsing_failed);
         }
         else if (ex instanceof MissingDataException) {
            s2 = "context.getString(R.stri\u2026r_no_enrollable_facility)";
            s = context.getString(R.string.error_no_enrollable_facility);
         }
         else if (ex instanceof ParseFailure) {
            s2 = "context.getString(R.stri\u2026r_cant_join_group_battle)";
            s = context.getString(R.string.error_cant_join_group_battle);
         }
         else if (ex instanceof SocketTimeoutException) {
            s2 = "context.getString(R.stri\u2026socket_timeout_exception)";
            s = context.getString(R.string.error_socket_timeout_exception);
         }
         else if (ex instanceof UnknownPurchaseException) {
            s2 = "context.getString(R.stri\u2026illing_connection_failed)";
            s = context.getString(R.string.error_billing_connection_failed);
         }
         else {
            // The exception's own message is returned as is, without the null check the resource
            // branches get.
            if (ex instanceof UserVisibleException) {
               s = ((UserVisibleException)ex).getUserVisibleMessage();
               return s;
            }
            s2 = "context.getString(R.string.error_default)";
            s = context.getString(R.string.error_default);
         }
         Intrinsics.checkNotNullExpressionValue(s, s2);
      }
      return s;
   }
}
