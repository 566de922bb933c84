/*
 * Defines name-based lookup of a Java class's methods, fields and nested classes, each paired with
 * a method that lists the names it can answer for. The nested EmptyClassMemberScope answers every
 * lookup with nothing: empty name sets, an empty method list, and null for a field or nested
 * class, while still rejecting a null name.
 */
package members;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;

public interface ClassMemberScope {
    /**
     * Returns a collection because overloads share one name; in both implementations here an
     * unknown name gives an empty collection.
     */
    Collection<JavaMethod> getMethods(Name name);
    Set<Name> getMethodNames();
    JavaField getField(Name name);
    Set<Name> getFieldNames();
    JavaClassifier getNestedClass(Name name);
    Set<Name> getNestedClassNames();

 final class EmptyClassMemberScope implements ClassMemberScope {
        /**
         * One shared instance; the private constructor keeps it the only one.
         */
        public static final ClassMemberScope.EmptyClassMemberScope instance = new ClassMemberScope.EmptyClassMemberScope();

        private EmptyClassMemberScope() {}

        @Override
        public Set<Name> getMethodNames() {
            return SetsKt.emptySet();
        }

        @Override
        public JavaField getField(Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @Override
        public Set<Name> getFieldNames() {
            return SetsKt.emptySet();
        }

        @Override
        public JavaClassifier getNestedClass(Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return null;
        }

        @Override
        public Set<Name> getNestedClassNames() {
            return SetsKt.emptySet();
        }

        @Override
        public List<JavaMethod> getMethods(Name name) {
            Intrinsics.checkNotNullParameter(name, "name");
            return CollectionsKt.emptyList();
        }
    }
}
