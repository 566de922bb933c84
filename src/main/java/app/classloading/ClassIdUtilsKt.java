package app.classloading;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClassIdUtilsKt
{
    public static final String getJvmName(xe.a_2 classId)
    {
        return buildJvmName(classId);
    }

    /**
     * Turns a class id into the binary name that Class.forName expects.
     */
    private static final String buildJvmName(xe.a_2 classId)
    {
        String relativeKotlinName = classId.i().b();
        Intrinsics.checkNotNullExpressionValue(relativeKotlinName, "relativeClassName.asString()");

        // Nested classes are joined with '$'. For example, "Outer.Inner" becomes "Outer$Inner".
        String nested = StringsKt.replace(relativeKotlinName, '.', '$', false);

        xe.b_2 pkg = classId.h();
        if (pkg.d()) {
            return nested;
        }

        // For example, package "a.b" with "Outer.Inner" gives "a.b.Outer$Inner".
        return pkg + "." + nested;
    }
}
