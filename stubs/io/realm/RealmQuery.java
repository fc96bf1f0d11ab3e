// Stands in for Realm (io.realm): the served library runs only on a device, through native code.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** Each condition keeps the objects whose public field equals the value. */
public class RealmQuery<E> {
    private final List<E> items;

    RealmQuery(List<E> source) {
        items = new ArrayList<>(source);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return keep(fieldName, value);
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmResults<E> findAll() {
        // A fixed snapshot, whereas Realm results update live as stored data changes.
        return new RealmResults<>(new ArrayList<>(items));
    }

    private RealmQuery<E> keep(String fieldName, Object value) {
        items.removeIf(o -> !Objects.equals(Realm.get(o, fieldName), value));
        return this;
    }
}
