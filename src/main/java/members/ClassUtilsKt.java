package members;

import app.descriptors.ClassDescriptor;

import kotlin.jvm.internal.Intrinsics;

public final class ClassUtilsKt {
    /**
     * A class is top-level exactly when it has no outer class.
     */
    public static final boolean isTopLevel(ClassDescriptor classDescriptor) {
        Intrinsics.checkNotNullParameter(classDescriptor, "<this>");
        return classDescriptor.getOuterClass() == null;
    }
}
