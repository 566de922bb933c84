/*
 * Small collection helpers: an add that skips null, hash containers pre-sized for an expected
 * element count, a list compactor and an element-to-index map.
 */
package app.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class a_2 {
    public static final <T> void a(Collection<T> collection, T t) {
        Intrinsics.checkNotNullParameter(collection, "<this>");
        if (t != null) {
            collection.add(t);
        }
    }

    public static final <K, V> HashMap<K, V> e(int i) {
        return new HashMap<>(b(i));
    }

    public static final <E> HashSet<E> f(int i) {
        return new HashSet<>(b(i));
    }

    public static final <E> LinkedHashSet<E> g(int i) {
        return new LinkedHashSet<>(b(i));
    }

    /**
     * Picks a capacity so n entries fit under the default 0.75 load factor without resizing. Below
     * 3 it is 3, otherwise n + n/3 + 1, so 12 gives 17, and 17*0.75 = 12.75 holds 12.
     */
    private static final int b(int expectedSize) {
        if (expectedSize < 3) {
            return 3;
        }
        return expectedSize + (expectedSize / 3) + 1;
    }

    /**
     * Size 0 or 1 returns a read-only list not tied to the argument. Two or more elements trim the
     * backing array and return the argument itself, still mutable.
     */
    public static final <T> List<T> c(ArrayList<T> arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "<this>");
        List<T> list = arrayList;
        switch (list.size()) {
            case 0:
                return CollectionsKt.emptyList();
            case 1:
                return CollectionsKt.listOf(CollectionsKt.first(list));
            default:
                arrayList.trimToSize();
                return list;
        }
    }

    public static final <K> Map<K, Integer> d(Iterable<? extends K> iterable) {
        Intrinsics.checkNotNullParameter(iterable, "<this>");
        Map<K, Integer> result = new LinkedHashMap<>();
        int idx = 0;
        // A repeated element is overwritten with its later index but keeps its first insertion
        // position, so [a, b, a] gives {a=2, b=1}.
        for (K element : iterable) {
            result.put(element, Integer.valueOf(idx));
            idx++;
        }
        return result;
    }
}
