// Stand-in for Minecraft's net.minecraft.util.collection.DefaultedList.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_2371<E> extends AbstractList<E> {
    private final List<E> list;
    private final E fallback;

    private class_2371(List<E> list, E fallback) { this.list = list; this.fallback = fallback; }
    public static <E> class_2371<E> method_10213(int size, E fallback) { return new class_2371<>(new ArrayList<>(Collections.nCopies(size, fallback)), fallback); }
    public static <E> class_2371<E> method_10211() { return new class_2371<>(new ArrayList<>(), null); }
    @Override public E get(int i) { return list.get(i); }
    /**
     * Accepts null elements; vanilla rejects them in set and add.
     */
    @Override public E set(int i, E e) { return list.set(i, e); }
    @Override public void add(int i, E e) { list.add(i, e); }
    @Override public int size() { return list.size(); }
    @Override public void clear() { if (fallback == null) list.clear(); else Collections.fill(list, fallback); }
}
