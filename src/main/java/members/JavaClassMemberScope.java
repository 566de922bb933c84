/*
 * Indexes one class's members by name at construction, keeping only those the caller's filter
 * accepts; methods must also be non-static and are grouped into per-name lists so overloads stay
 * together. Fields and nested classes go into one-entry-per-name maps, where a later duplicate
 * name replaces an earlier one. Lookups just read these maps, getNestedClassNames returns the
 * map's key view, and getMethodNames and getFieldNames re-run the same filters over the class on
 * each call. Linked maps and sets keep the order in which the class supplies its members.
 */
package members;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.members.model.JavaClass;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaClassifier;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaField;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMember;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaMethod;
import kotlin.reflect.jvm.internal.impl.load.java.structure.JavaNamedElement;
import kotlin.reflect.jvm.internal.impl.name.Name;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public class JavaClassMemberScope implements ClassMemberScope {

    private final JavaClass jClass;
    /**
     * Caller's predicate, applied to every method, field and nested class before it is indexed.
     */
    private final Function1<JavaMember, Boolean> memberFilter;
    private final Map<Name, List<JavaMethod>> methodsByName;
    private final Map<Name, JavaField> fieldsByName;
    private final Map<Name, JavaClassifier> nestedClassesByName;
    /**
     * memberFilter plus a non-static check; shared by the method index and getMethodNames so both
     * see the same methods.
     */
    private final Function1<JavaMethod, Boolean> nonStaticFilter;

    public JavaClassMemberScope(JavaClass jClass, Function1<? super JavaMember, Boolean> memberFilter) {
        Intrinsics.checkNotNullParameter(jClass, "jClass");
        Intrinsics.checkNotNullParameter(memberFilter, "memberFilter");

        this.jClass = jClass;
        this.memberFilter = (Function1<JavaMember, Boolean>) memberFilter;

    // Accepts methods that pass the member filter and are not static.
    final class MethodFilter extends Lambda implements Function1 {
        MethodFilter() {
            super(1);
        }

        public final boolean accept(JavaMethod m) {
            Intrinsics.checkNotNullParameter(m, "m");
            // memberFilter runs first; the static check is reached only when it accepts.
            return (Boolean) JavaClassMemberScope.this.memberFilter.invoke(m) && !m.isStatic();
        }

        @Override
        public Object invoke(Object p1) {
            return accept((JavaMethod) p1);
        }
    }

        // Assigned before the loop below, which needs it to pick the methods to index.
        nonStaticFilter = new MethodFilter();

        Map<Name, List<JavaMethod>> map = new LinkedHashMap<>();
        // For foo(int), foo(String), bar() and a static baz(), the map becomes foo to [foo(int),
        // foo(String)] and bar to [bar()].
        for (Iterator<JavaMethod> iterator = SequencesKt.filter(CollectionsKt.asSequence(jClass.getMethods()), nonStaticFilter).iterator(); iterator.hasNext();) {
            JavaMethod method = iterator.next();
            Name name = method.getName();
            List<JavaMethod> list = (List<JavaMethod>) map.get(name);
            if (list == null) {
                list = new ArrayList();
                map.put(name, list);
            }
            list.add(method);
        }
        methodsByName = map;

        Map<Name, JavaField> map2 = new LinkedHashMap<>();
        for (Iterator<JavaField> iterator = SequencesKt.filter(CollectionsKt.asSequence(this.jClass.getFields()), this.memberFilter).iterator(); iterator.hasNext();) {
            JavaField field = iterator.next();
            map2.put(field.getName(), field);
        }

        this.fieldsByName = map2;

        Iterable<JavaClassifier> iterable = this.jClass.getInnerClasses();
        Function1<JavaMember, Boolean> filter = this.memberFilter;
        ArrayList<JavaClassifier> list = new ArrayList();
        for (Object element : iterable) {
            if ((Boolean) filter.invoke((JavaMember) element)) {
                list.add((JavaClassifier) element);
            }
        }

        // The filtered list is a collection, so its real size is used; mapCapacity scales it for
        // the 0.75 load factor and the result is raised to at least 16, so 30 classes give 41 and
        // 3 give 16.
        int mapCapacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(list, 10)), 16);
        Map<Name, JavaClassifier> map3 = new LinkedHashMap<>(mapCapacity);

        for (Object element : list) {
            map3.put(((JavaClassifier) element).getName(), (JavaClassifier) element);
        }

        this.nestedClassesByName = map3;
    }

    @Override
    public Collection<JavaMethod> getMethods(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");

        List<JavaMethod> methods = methodsByName.get(name);
        // Unknown names yield an empty list instead of null; known names return the stored list
        // itself.
        if (methods == null) {
            return CollectionsKt.emptyList();
        }
        return methods;
    }

    @Override
    public JavaField getField(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        // Null when no accepted field has this name.
        return fieldsByName.get(name);
    }

    @Override
    public JavaClassifier getNestedClass(Name name) {
        Intrinsics.checkNotNullParameter(name, "name");
        return nestedClassesByName.get(name);
    }

    public Set<Name> getNestedClassNames() {
        // A view of the map's keys, so it holds exactly the nested classes kept at construction.
        return nestedClassesByName.keySet();
    }

    public Set<Name> getMethodNames() {
        // Builds a fresh set on each call from the class's current methods, so it matches the keys
        // of methodsByName only while the class returns the same methods.
        Set<Name> names = new LinkedHashSet<>();
        for (Iterator<JavaMethod> iterator = SequencesKt.filter(CollectionsKt.asSequence(jClass.getMethods()), nonStaticFilter).iterator(); iterator.hasNext();) {
            JavaNamedElement javaMethodBase = (JavaNamedElement) iterator.next();
            names.add(javaMethodBase.getName());
        }
        return names;
    }

    public Set<Name> getFieldNames() {
        Set<Name> names = new LinkedHashSet<>();
        for (Iterator<JavaField> iterator = SequencesKt.filter(CollectionsKt.asSequence(jClass.getFields()), memberFilter).iterator(); iterator.hasNext();) {
            JavaNamedElement field = (JavaNamedElement) iterator.next();
            names.add(field.getName());
        }
        return names;
    }
}
