/*
 * List wrapper that forwards every List method to a Collections.unmodifiableList view of the given
 * list. Reads pass straight through. add, remove, set, clear and the other mutators reach the
 * unmodifiable view, which throws UnsupportedOperationException. The view is not a copy, so
 * changes made to the wrapped list by code that still holds it show through. RandomAccess is
 * declared whatever the underlying list type is.
 */
package collections;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyList<E> implements List<E>, RandomAccess {
    public static <E> ReadOnlyList<E> wrap(List<E> list) {
        return new ReadOnlyList<>(list);
    }

    public static <E> ReadOnlyList<E> of(E... items) {
        // Arrays.asList is backed by the varargs array, so a caller that passes its own array and
        // later writes to it changes what this list returns.
        return new ReadOnlyList<>(Arrays.asList(items));
    }

    private final List<E> list;

    private ReadOnlyList(List<E> list) {
        this.list = Collections.unmodifiableList(list);
    }

    @Override
    public void add(int index, E element) {
        // Every mutator from here on reaches the unmodifiable view and throws
        // UnsupportedOperationException instead of changing the list.
        list.add(index, element);
    }

    @Override
    public boolean add(E element) {
        return list.add(element);
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> c) {
        return list.addAll(index, c);
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        return list.addAll(c);
    }

    @Override
    public void clear() {
        list.clear();
    }

    @Override
    public boolean contains(Object o) {
        return list.contains(o);
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        return list.containsAll(c);
    }

    @Override
    public boolean equals(Object o) {
        // Delegating equals and hashCode keeps the List contract: this list equals any List with
        // the same elements in the same order.
        return list.equals(o);
    }

    @Override
    public E get(int index) {
        return list.get(index);
    }

    @Override
    public int hashCode() {
        return list.hashCode();
    }

    @Override
    public int indexOf(Object o) {
        return list.indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return list.isEmpty();
    }

    @Override
    public Iterator<E> iterator() {
        // Iterators come from the unmodifiable view, so their remove (and set or add for list
        // iterators) also throw.
        return list.iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return list.lastIndexOf(o);
    }

    @Override
    public ListIterator<E> listIterator() {
        return list.listIterator();
    }

    @Override
    public ListIterator<E> listIterator(int index) {
        return list.listIterator(index);
    }

    @Override
    public E remove(int index) {
        return list.remove(index);
    }

    @Override
    public boolean remove(Object o) {
        return list.remove(o);
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        return list.removeAll(c);
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        return list.retainAll(c);
    }

    @Override
    public E set(int index, E element) {
        return list.set(index, element);
    }

    @Override
    public int size() {
        return list.size();
    }

    @Override
    public List<E> subList(int fromIndex, int toIndex) {
        // The returned sublist is a view of the unmodifiable list, so it cannot be changed either.
        return list.subList(fromIndex, toIndex);
    }

    @Override
    public Object[] toArray() {
        return list.toArray();
    }

    @Override
    public <T> T[] toArray(T[] a) {
        return list.toArray(a);
    }
}
