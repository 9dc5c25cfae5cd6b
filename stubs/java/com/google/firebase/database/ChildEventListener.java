// Stand-in for Firebase Realtime Database's ChildEventListener (only additions and changes happen here).
package com.google.firebase.database;

public interface ChildEventListener {
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);
}
