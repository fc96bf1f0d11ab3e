// Stands in for the Firebase Realtime Database client (not served on the registries reached here).
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        return new DatabaseReference(Tree.join(path, pathString));
    }

    public DatabaseReference push() {
        return child(Tree.pushKey());
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        Map<String, Object> writes = new HashMap<>();
        for (Map.Entry<String, Object> e : update.entrySet()) writes.put(Tree.join(path, e.getKey()), e.getValue());
        Tree.write(writes);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        Tree.write(Collections.singletonMap(path, null));
        return Tasks.forResult(null);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Tree.listen(path, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Tree.listen(path, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        Tree.unlisten(path, listener);
    }

    @Override
    public String toString() {
        // Gives only the path from the root, unlike Firebase, whose toString gives the location's
        // absolute URL.
        return "/" + path;
    }
}
