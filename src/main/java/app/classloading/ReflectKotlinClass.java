/*
 * Presents a loaded java.lang.Class as a Kotlin binary class for Kotlin reflection internals.
 * Instances come only from Companion.create, which reads the Kotlin class header from the class's
 * runtime annotations and returns null when none is found. Annotation and member visits are
 * delegated to ReflectClassStructure using the live Class, not class-file bytes. Equality, hashing
 * and the class id all follow the wrapped Class.
 */
package app.classloading;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.KotlinClassHeader;
import kotlin.reflect.jvm.internal.impl.load.kotlin.header.ReadKotlinClassHeaderAnnotationVisitor;
import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlin.reflect.jvm.internal.impl.name.ClassId;

public final class ReflectKotlinClass implements KotlinJvmBinaryClass
{
    public static final Factory Companion = new Factory();

    private final Class<?> klass;
    /**
     * Read once by Factory.create; it is never null, because create returns null rather than
     * building an instance without a header.
     */
    private final KotlinClassHeader classHeader;


    private ReflectKotlinClass(Class<?> klass, KotlinClassHeader classHeader)
    {
        this.klass = klass;
        this.classHeader = classHeader;
    }

    @Override
    public KotlinClassHeader getClassHeader()
    {
        return classHeader;
    }

    @Override
    public void loadClassAnnotations(KotlinJvmBinaryClass.AnnotationVisitor visitor, byte[] bs)
    {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        // The byte array argument is ignored here and in visitMembers, because annotations come
        // from the Class through reflection.
        ReflectClassStructure.INSTANCE.visitAnnotations(klass, visitor);
    }

    @Override
    public void visitMembers(KotlinJvmBinaryClass.MemberVisitor visitor, byte[] bs)
    {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        ReflectClassStructure.INSTANCE.visitMembers(klass, visitor);
    }

    public final Class<?> getJClass()
    {
        return this.klass;
    }

    public boolean equals(Object it)
    {
        // Wrappers are equal exactly when they wrap the same Class, which matches hashCode, since
        // that uses the Class hash.
        return (it instanceof ReflectKotlinClass) && Intrinsics.areEqual(this.klass, ((ReflectKotlinClass) it).klass);
    }

    public ClassId getClassId()
    {
        return ReflectClassUtilKt.getClassId(this.klass);
    }

    public String getLocation()
    {
        String name = this.klass.getName();
        Intrinsics.checkNotNullExpressionValue(name, "klass.name");
        // Builds a class-file style path from the binary name; for example, a.b.Outer$Inner gives
        // a/b/Outer$Inner.class.
        String path = StringsKt.replace(name, '.', '/', false);
        return path + ".class";
    }

    public int hashCode()
    {
        return this.klass.hashCode();
    }

    public String toString()
    {
        return ReflectKotlinClass.class.getName() + ": " + this.klass;
    }


    public static final class Factory
    {
        private Factory()
        {
        }

        public final ReflectKotlinClass create(Class<?> klass)
        {
            Intrinsics.checkNotNullParameter(klass, "klass");

            // Read the Kotlin class header annotation from the class.
            ReadKotlinClassHeaderAnnotationVisitor visitor = new ReadKotlinClassHeaderAnnotationVisitor();
            ReflectClassStructure.INSTANCE.visitAnnotations(klass, visitor);

            // A null header means the visited annotations did not yield a Kotlin header. create
            // then returns null, and ClassLoaderFinder treats the class as not found.
            KotlinClassHeader header = visitor.createHeaderWithDefaultMetadataVersion();
            if (header == null)
                return null;

            return new ReflectKotlinClass(klass, header);
        }
    }

}
