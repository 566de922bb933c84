package app.classloading;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import qe.m_2;

/**
 * Finds Kotlin classes through one class loader, without initialising them.
 */
public final class ClassLoaderFinder implements m_2
{
    private final ClassLoader classLoader;

    private final kf.d_2 cache;

    public ClassLoaderFinder(ClassLoader classLoader)
    {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        this.classLoader = classLoader;
        this.cache = new kf.d_2();
    }

    private final m_2.a_2 findKotlinClass(String jvmInternalName)
    {
        Class<?> cls = ClassLoadersKt.loadClassOrNull(classLoader, jvmInternalName);
        if (cls == null)
            return null;

        ReflectKotlinClass kotlinBinary = ReflectKotlinClass.Companion.create(cls);
        // A loadable class without a Kotlin header yields null, the same as a missing one.
        if (kotlinBinary == null)
            return null;

        return new m_2.a_2.b_2(kotlinBinary, null, 2, null);
    }

    @Override
    public InputStream a(xe.b_2 packageFqName)
    {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        if (!packageFqName.i(wd.k_2.k))
            return null;

        String resourcePath = kf.a_2.m.n(packageFqName);
        return cache.a(resourcePath);
    }

    @Override
    public m_2.a_2 b(xe.a_2 classId)
    {
        Intrinsics.checkNotNullParameter(classId, "classId");
        String jvmName = ClassIdUtilsKt.getJvmName(classId);
        return findKotlinClass(jvmName);
    }

    @Override
    public m_2.a_2 c(oe.g_2 javaClass)
    {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        xe.b_2 fqName = javaClass.e();
        // A null fqName yields null without attempting any load.
        String jvmName = fqName == null ? null : fqName.b();
        if (jvmName == null)
            return null;

        return findKotlinClass(jvmName);
    }
}
