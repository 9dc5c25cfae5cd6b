/*
 * Read-only wrapper of a message and one ObjDataFlashCardDetail; with no setters, both stay null
 * unless filled by reflection.
 */
package com.bralezo.nihongo.object.flsahcard.detail;

public class ObjFlashCardDetailRoot {
    private String message;
    private ObjDataFlashCardDetail data;

    public String getMessage() {
        return message;
    }

    public ObjDataFlashCardDetail getData() {
        return data;
    }
}
