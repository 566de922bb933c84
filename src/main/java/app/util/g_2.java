/*
 * Splits a number literal into digits and a radix. A leading 0x or 0X gives radix 16, 0b or 0B
 * gives radix 2, and anything else gives radix 10 with the string kept whole, so "0x1F" becomes
 * ("1F", 16) and "0b101" becomes ("101", 2).
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class g_2 {
    public static final NumberWithRadix a(String str) {
        NumberWithRadix numberWithRadix;
        Intrinsics.checkNotNullParameter(str, "value");
        if (StringsKt.startsWith(str, "0x", false) || StringsKt.startsWith(str, "0X", false)) {
            String substring = str.substring(2);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            numberWithRadix = new NumberWithRadix(substring, 16);
        } else {
            if (StringsKt.startsWith(str, "0b", false) || StringsKt.startsWith(str, "0B", false)) {
                String binaryDigits = str.substring(2);
                Intrinsics.checkNotNullExpressionValue(binaryDigits, "(this as java.lang.String).substring(startIndex)");
                numberWithRadix = new NumberWithRadix(binaryDigits, 2);
            } else {
                // Digits are not checked, and a sign before a prefix is not recognized, so "-0x1F"
                // stays whole with radix 10.
                numberWithRadix = new NumberWithRadix(str, 10);
            }
        }
        return numberWithRadix;
    }
}
