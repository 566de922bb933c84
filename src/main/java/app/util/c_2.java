/*
 * Throwable helpers: a() tells whether a throwable's class or any of its superclasses has one
 * fixed canonical name, and b() throws any throwable it is given, checked ones included, and never
 * returns.
 */
package app.util;

import kotlin.jvm.internal.Intrinsics;

public final class c_2 {
    public static final boolean a(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Class<?> clazz = throwable.getClass();
        do {
            // Matching by name needs no reference to that class; a class with no canonical name
            // gives null, which simply fails the comparison.
            if (Intrinsics.areEqual(clazz.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
                return true;
            }
            clazz = clazz.getSuperclass();
        } while (clazz != null);
        return false;
    }

    public static final RuntimeException b(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        throw sneakyThrow(e);
    }

    // Throws a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
