/*
 * Answers Kotlin reflection lookups from a single ClassLoader. Both findKotlinClassOrContent
 * overloads reduce their argument to a JVM class name and share findKotlinClass. findKotlinClass
 * loads the class without initialising it and wraps it only when a Kotlin class header can be read
 * from it. Built-ins metadata for packages under the kotlin package is read as a resource through
 * a BuiltInsResourceLoader that each finder creates once. Neither lookup uses the metadata version
 * argument, so results depend only on the class name.
 */
package app.classloading;

import java.io.InputStream;

import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.jvm.internal.impl.builtins.StandardNames;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinClassFinder;
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.MetadataVersion;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.FqName;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInSerializerProtocol;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsResourceLoader;

public final class ClassLoaderFinder implements KotlinClassFinder
{
    private final ClassLoader classLoader;

    /**
     * Created in the constructor and reused by every findBuiltInsData call on this finder.
     */
    private final BuiltInsResourceLoader cache;

    public ClassLoaderFinder(ClassLoader classLoader)
    {
        Intrinsics.checkNotNullParameter(classLoader, "classLoader");
        this.classLoader = classLoader;
        this.cache = new BuiltInsResourceLoader();
    }

    /**
     * Returns null both when the loader cannot find the class and when ReflectKotlinClass reads no
     * Kotlin header, so plain Java classes count as not found.
     */
    private final KotlinClassFinder.Result findKotlinClass(String jvmInternalName)
    {
        Class<?> cls = ClassLoadersKt.loadClassOrNull(classLoader, jvmInternalName);
        if (cls == null)
            return null;

        ReflectKotlinClass kotlinBinary = ReflectKotlinClass.Companion.create(cls);
        if (kotlinBinary == null)
            return null;

        return new KotlinClassFinder.Result.KotlinClass(kotlinBinary, null);
    }

    @Override
    public InputStream findBuiltInsData(FqName packageFqName)
    {
        Intrinsics.checkNotNullParameter(packageFqName, "packageFqName");
        // Only packages under the built-ins package have built-ins data; any other package yields
        // null without reading resources.
        if (!packageFqName.startsWith(StandardNames.BUILT_INS_PACKAGE_NAME))
            return null;

        String resourcePath = BuiltInSerializerProtocol.INSTANCE.getBuiltInsFilePath(packageFqName);
        try {
            return cache.loadResource(resourcePath);
        } catch (java.io.IOException e) {
            // The loader declares IOException on Java 9+; it is passed on unchecked, as Kotlin would.
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public KotlinClassFinder.Result findKotlinClassOrContent(ClassId classId, MetadataVersion metadataVersion)
    {
        Intrinsics.checkNotNullParameter(classId, "classId");
        // Nested classes need the '$'-joined JVM form; for example, Outer.Inner becomes
        // Outer$Inner, because the dotted Kotlin form would not load.
        String jvmName = ClassIdUtilsKt.getJvmName(classId);
        return findKotlinClass(jvmName);
    }

    @Override
    public KotlinClassFinder.Result findKotlinClassOrContent(JavaClass javaClass, MetadataVersion metadataVersion)
    {
        Intrinsics.checkNotNullParameter(javaClass, "javaClass");
        FqName fqName = javaClass.getFqName();
        // A JavaClass without a fully qualified name cannot be loaded by name, so it is reported
        // as not found.
        String jvmName = fqName == null ? null : fqName.asString();
        if (jvmName == null)
            return null;

        return findKotlinClass(jvmName);
    }
}
