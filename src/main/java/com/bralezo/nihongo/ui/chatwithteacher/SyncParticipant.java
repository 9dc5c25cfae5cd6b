/*
 * Lazily creates one stateless instance, checking and assigning it under the class lock so
 * concurrent first calls share it.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

public class SyncParticipant {
    private static SyncParticipant instance;

    private SyncParticipant() { }

    public static SyncParticipant getInstance() {
        synchronized (SyncParticipant.class) {
            if(instance == null) {
                instance = new SyncParticipant();
            }
        }
        return instance;
    }
}
