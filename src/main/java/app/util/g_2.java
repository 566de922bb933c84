package app.util;

import kotlin.jvm.internal.Intrinsics;

import yf.l_2;

public final class g_2 {
    /**
     * A 0x/0X prefix selects radix 16 and a 0b/0B prefix selects radix 2, with the prefix removed.
     * Anything else is radix 10 and unchanged. "0x1F" gives ("1F", 16), but "-0x1F" stays
     * ("-0x1F", 10).
     */
    public static final NumberWithRadix a(String str) {
        NumberWithRadix numberWithRadix;
        Intrinsics.checkNotNullParameter(str, "value");
        if (l_2.C(str, "0x", false, 2, (Object) null) || l_2.C(str, "0X", false, 2, (Object) null)) {
            String substring = str.substring(2);
            Intrinsics.checkNotNullExpressionValue(substring, "(this as java.lang.String).substring(startIndex)");
            numberWithRadix = new NumberWithRadix(substring, 16);
        } else {
            if (l_2.C(str, "0b", false, 2, (Object) null) || l_2.C(str, "0B", false, 2, (Object) null)) {
                String binaryDigits = str.substring(2);
                Intrinsics.checkNotNullExpressionValue(binaryDigits, "(this as java.lang.String).substring(startIndex)");
                numberWithRadix = new NumberWithRadix(binaryDigits, 2);
            } else {
                numberWithRadix = new NumberWithRadix(str, 10);
            }
        }
        return numberWithRadix;
    }
}
