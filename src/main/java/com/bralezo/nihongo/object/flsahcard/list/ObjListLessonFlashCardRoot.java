/*
 * Read-only wrapper of a status string, a message and an ObjDataListFlashCard payload. With no
 * setters or constructor, fields are filled only by reflection.
 */
package com.bralezo.nihongo.object.flsahcard.list;

public class ObjListLessonFlashCardRoot {
    private String status;
    private String message;
    private ObjDataListFlashCard data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ObjDataListFlashCard getData() {
        return data;
    }
}
