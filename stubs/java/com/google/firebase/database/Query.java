// Stand-in for Firebase Realtime Database's Query: what can be listened to.
package com.google.firebase.database;

public abstract class Query {
    Query() {
    }

    public abstract void addChildEventListener(ChildEventListener listener);

    public abstract void removeEventListener(ChildEventListener listener);
}
