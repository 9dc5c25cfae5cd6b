// Stand-in for Firebase App Indexing's FirebaseUserActions: records the ended actions in order.
package com.google.firebase.appindexing;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;

public class FirebaseUserActions {
    private static final FirebaseUserActions INSTANCE = new FirebaseUserActions();

    private final List<Action> ended = new ArrayList<>();

    private FirebaseUserActions() {
    }

    public static FirebaseUserActions getInstance() {
        return INSTANCE;
    }

    public Task<Void> end(Action action) {
        ended.add(action);
        // Only records the action and returns a completed task; Firebase logs it and completes the
        // task later.
        return Tasks.forResult(null);
    }

    public List<Action> getEnded() {
        return ended;
    }
}
