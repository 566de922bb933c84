package app.classloading;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import qe.o_2;

/**
 * Pairs a loaded class with the header read from its annotations. Instances come only from
 * Factory.create.
 */
public final class ReflectKotlinClass implements o_2
{
    public static final Factory Companion = new Factory();

    private final Class<?> klass;
    private final re.a_2 classHeader;


    private ReflectKotlinClass(Class<?> klass, re.a_2 classHeader)
    {
        this.klass = klass;
        this.classHeader = classHeader;
    }

    @Override
    public re.a_2 a()
    {
        return classHeader;
    }

    @Override
    public void b(o_2.c_2 visitor, byte[] bs)
    {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        ReflectClassStructure.INSTANCE.visitAnnotations(klass, visitor);
    }

    @Override
    public void c(o_2.d_2 visitor, byte[] bs)
    {
        Intrinsics.checkNotNullParameter(visitor, "visitor");
        ReflectClassStructure.INSTANCE.visitMembers(klass, visitor);
    }

    public final Class<?> getJClass()
    {
        return this.klass;
    }

    /**
     * Equality and hashCode depend on klass alone, and the header is ignored.
     */
    public boolean equals(Object it)
    {
        return (it instanceof ReflectKotlinClass) && Intrinsics.areEqual(this.klass, ((ReflectKotlinClass) it).klass);
    }

    public xe.a_2 f()
    {
        return ee.b_2.b(this.klass);
    }

    public String getLocation()
    {
        String name = this.klass.getName();
        Intrinsics.checkNotNullExpressionValue(name, "klass.name");
        // Only dots change. For example, "a.b.C$D" becomes "a/b/C$D.class".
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
            re.b_2 visitor = new re.b_2();
            ReflectClassStructure.INSTANCE.visitAnnotations(klass, visitor);

            re.a_2 header = visitor.n();
            // A class without the header annotation is not treated as Kotlin, and create returns
            // null.
            if (header == null)
                return null;

            return new ReflectKotlinClass(klass, header);
        }
    }

}
