/*
 * Converts a Kotlin ClassId into the dotted JVM binary name that Class.forName accepts, with
 * nested classes joined by '$'.
 */
package app.classloading;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class ClassIdUtilsKt
{
    public static final String getJvmName(ClassId classId)
    {
        return buildJvmName(classId);
    }

    private static final String buildJvmName(ClassId classId)
    {
        String relativeKotlinName = classId.getRelativeClassName().asString();
        Intrinsics.checkNotNullExpressionValue(relativeKotlinName, "relativeClassName.asString()");

        String nested = StringsKt.replace(relativeKotlinName, '.', '$', false);

        FqName pkg = classId.getPackageFqName();
        // Classes in the root package get no prefix; for example, package a.b with Outer.Inner
        // gives a.b.Outer$Inner.
        if (pkg.isRoot()) {
            return nested;
        }

        return pkg + "." + nested;
    }
}
