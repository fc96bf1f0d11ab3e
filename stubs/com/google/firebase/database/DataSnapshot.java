// Stands in for the Firebase Realtime Database client (not served on the registries reached here):
// an unchanging copy of the value at one path.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String path;
    private final Object value;

    DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(Tree.join(this.path, path), Tree.at(value, path));
    }

    /** String, Long, Double, Boolean, Map or List (keys 0..n), or null where nothing is stored. */
    public Object getValue() {
        return Tree.plain(value);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(Tree.join(path, (String) e.getKey()), e.getValue()));
            }
        }
        return children;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }
}
