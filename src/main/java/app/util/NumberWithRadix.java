/*
 * Immutable pair of a digit string and its radix, as produced by g_2.a; a() returns the digits and
 * b() the radix. Equality and hashing cover both fields, so the same digits in different bases are
 * different values.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class NumberWithRadix {
    private final String number;
    private final int radix;

    public NumberWithRadix(String number, int radix) {
        Intrinsics.checkNotNullParameter(number, "number");
        this.number = number;
        this.radix = radix;
    }

    public final String a() {
        return this.number;
    }

    public final int b() {
        return this.radix;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NumberWithRadix)) {
            return false;
        }
        NumberWithRadix numberWithRadix = (NumberWithRadix) obj;
        if (!Intrinsics.areEqual(this.number, numberWithRadix.number)) {
            return false;
        }
        return this.radix == numberWithRadix.radix;
    }

    @Override
    public int hashCode() {
        // For number "ff" with radix 16, "ff".hashCode() is 3264, times 31 is 101184, plus 16
        // gives 101200.
        return (this.number.hashCode() * 31) + this.radix;
    }

    @Override
    public String toString() {
        return "NumberWithRadix(number=" + this.number + ", radix=" + this.radix + ")";
    }
}
