// Stand-in for Firebase Realtime Database's DatabaseReference: a node of the in-memory tree; writes tell the
// parent's child listeners at once, on the calling thread.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;

public class DatabaseReference extends Query {
    private static long pushCount;

    private final DatabaseReference parent;
    private final String key;
    private final TreeMap<String, DatabaseReference> children = new TreeMap<>();
    private final List<ChildEventListener> listeners = new ArrayList<>();
    private JsonElement value;

    DatabaseReference(DatabaseReference parent, String key) {
        this.parent = parent;
        this.key = key;
    }

    public DatabaseReference child(String path) {
        DatabaseReference ref = this;
        for (String name : path.split("/")) {
            if (name.isEmpty()) continue;
            DatabaseReference p = ref;
            ref = p.children.computeIfAbsent(name, n -> new DatabaseReference(p, n));
        }
        return ref;
    }

    public DatabaseReference push() {
        // Fixed-width counter keys sort in creation order.
        return child(String.format(Locale.US, "-%019d", ++pushCount));
    }

    public Task<Void> setValue(Object value) {
        boolean existed = this.value != null;
        // A null value is stored as JSON null and reported as an addition or change; Firebase
        // deletes the node and reports a removal.
        this.value = DataSnapshot.GSON.toJsonTree(value);
        // Only the direct parent's listeners hear of the write and no ancestor's stored value
        // changes; in Firebase a write below a child also reaches listeners higher up as
        // onChildChanged.
        if (parent != null) {
            DataSnapshot snapshot = new DataSnapshot(key, this.value);
            String previous = parent.previousKey(key);
            for (ChildEventListener l : new ArrayList<>(parent.listeners)) {
                if (existed) l.onChildChanged(snapshot, previous);
                else l.onChildAdded(snapshot, previous);
            }
        }
        return Tasks.forResult(null);
    }

    @Override
    public void addChildEventListener(ChildEventListener listener) {
        listeners.add(listener);
        String previous = null;
        for (DatabaseReference c : new ArrayList<>(children.values())) {
            if (c.value == null) continue;
            listener.onChildAdded(new DataSnapshot(c.key, c.value), previous);
            previous = c.key;
        }
    }

    @Override
    public void removeEventListener(ChildEventListener listener) {
        listeners.remove(listener);
    }

    private String previousKey(String name) {
        for (DatabaseReference c : children.headMap(name, false).descendingMap().values()) {
            if (c.value != null) return c.key;
        }
        return null;
    }
}
