/*
 * Adds an element at index i only while the list size exceeds i + 1, otherwise at the end; with 5
 * elements, i = 3 inserts at 3 and i = 4 appends.
 */
package app.ui.extensions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ListUtilsKt {
    public static final <T> void addSafely(List<T> list, int i, T t) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        if (list.size() > i + 1) {
            list.add(i, t);
        } else {
            list.add(t);
        }
    }
}
