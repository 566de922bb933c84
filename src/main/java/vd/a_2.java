/*
 * Builds a set of ClassIds once, at class initialization, for six annotation names from
 * JvmAnnotationNames: Kotlin metadata, NotNull, Nullable, Target, Retention and Documented. a() on
 * the singleton returns that same set instance on every call.
 */
package vd;

import kotlin.reflect.jvm.internal.impl.load.java.JvmAnnotationNames;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;

public final class a_2 {
    public static final a_2 a = new a_2();
    private static final Set<ClassId> b;

    static {
        Iterable<FqName> fqNames = CollectionsKt.listOf(new FqName[]{JvmAnnotationNames.METADATA_FQ_NAME, JvmAnnotationNames.JETBRAINS_NOT_NULL_ANNOTATION, JvmAnnotationNames.JETBRAINS_NULLABLE_ANNOTATION, JvmAnnotationNames.TARGET_ANNOTATION, JvmAnnotationNames.RETENTION_ANNOTATION, JvmAnnotationNames.DOCUMENTED_ANNOTATION});
        Collection linkedHashSet = new LinkedHashSet();
        for (FqName fqName : fqNames) {
            // topLevel treats each name's last segment as the class and the rest as its package;
            // the LinkedHashSet keeps the listed order.
            linkedHashSet.add(ClassId.topLevel(fqName));
        }
        b = (Set) linkedHashSet;
    }

    private a_2() {
    }

    public final Set<ClassId> a() {
        return b;
    }
}
