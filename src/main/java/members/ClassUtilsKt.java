/*
 * Treats a Java class as top level exactly when it reports no outer class, rejecting a null
 * receiver first.
 */
package members;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;

import kotlin.jvm.internal.Intrinsics;

public final class ClassUtilsKt {
    public static final boolean isTopLevel(JavaClass classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "<this>");
        return classDescriptor.getOuterClass() == null;
    }
}
