// Stands in for Realm (io.realm): the served library runs only on a device, through native code.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** The stored objects themselves, so changing a field in a transaction changes what is stored. */
public class RealmResults<E> extends AbstractList<E> {
    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    public RealmQuery<E> where() {
        return new RealmQuery<>(items);
    }

    public E first() {
        if (items.isEmpty()) throw new IndexOutOfBoundsException("No results were found.");
        return items.get(0);
    }

    /** Ascending, nulls first. */
    @SuppressWarnings("unchecked")
    public RealmResults<E> sort(String fieldName) {
        // A fixed copy, whereas Realm's sorted results keep updating.
        List<E> sorted = new ArrayList<>(items);
        sorted.sort((a, b) -> {
            Object x = Realm.get(a, fieldName), y = Realm.get(b, fieldName);
            return x == null ? (y == null ? 0 : -1) : y == null ? 1 : ((Comparable<Object>) x).compareTo(y);
        });
        return new RealmResults<>(sorted);
    }
}
