/*
 * An immutable cookie row made of an int primaryKey and a cookieValue string.
 */
package app.cookies;

import kotlin.jvm.internal.Intrinsics;

public final class CookieEntity {
   private final int primaryKey;
   private final String cookieValue;

   public CookieEntity(int primaryKey, String cookieValue) {
      // Throws at construction if cookieValue is null.
      Intrinsics.checkNotNullParameter(cookieValue, "cookieValue");
      this.primaryKey = primaryKey;
      this.cookieValue = cookieValue;
   }

   public final String getCookieValue() {
      return cookieValue;
   }

   public final int getPrimaryKey() {
      return primaryKey;
   }
}
