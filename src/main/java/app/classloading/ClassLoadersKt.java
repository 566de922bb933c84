/*
 * Looks up a class by binary name in a given loader and turns a missing class into null instead of
 * an exception.
 */
package app.classloading;

import kotlin.jvm.internal.Intrinsics;

public final class ClassLoadersKt
{
    public static final Class<?> loadClassOrNull(ClassLoader classLoader, String fqName)
    {
        Intrinsics.checkNotNullParameter(classLoader, "<this>");
        Intrinsics.checkNotNullParameter(fqName, "fqName");

        try
        {
            // Passing false skips static initialisation, so probing a class runs none of its
            // static code.
            return Class.forName(fqName, false, classLoader);
        }
        catch (ClassNotFoundException ignored)
        {
            // Not found
            return null;
        }

    }
}
