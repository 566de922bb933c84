// Stand-in for kotlin-reflect's ReflectClassStructure, which the library keeps package-private: it
// walks a class through the library's public ReflectKotlinClass, so only Kotlin classes are visited.
package app.classloading;

import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass;

final class ReflectClassStructure {
    static final ReflectClassStructure INSTANCE = new ReflectClassStructure();

    void visitAnnotations(Class<?> klass, KotlinJvmBinaryClass.AnnotationVisitor visitor) {
        KotlinJvmBinaryClass c = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass.Factory.create(klass);
        if (c != null) c.loadClassAnnotations(visitor, null);
    }

    void visitMembers(Class<?> klass, KotlinJvmBinaryClass.MemberVisitor visitor) {
        KotlinJvmBinaryClass c = kotlin.reflect.jvm.internal.impl.descriptors.runtime.components.ReflectKotlinClass.Factory.create(klass);
        if (c != null) c.visitMembers(visitor, null);
    }
}
