// Stand-in for Firebase App Indexing's FirebaseAppIndex: an in-memory index of Indexables by url.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseAppIndex {
    private static final FirebaseAppIndex INSTANCE = new FirebaseAppIndex();

    private final Map<String, Indexable> index = new LinkedHashMap<>();

    private FirebaseAppIndex() {
    }

    public static FirebaseAppIndex getInstance() {
        return INSTANCE;
    }

    public Task<Void> update(Indexable... indexables) {
        for (Indexable i : indexables) index.put((String) i.properties.get("url"), i);
        // The task is already complete, where Firebase completes it after the on-device index is
        // written.
        return Tasks.forResult(null);
    }

    public Map<String, Indexable> getIndex() {
        return index;
    }
}
