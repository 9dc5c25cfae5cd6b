/*
 * Read-only wrapper of a status, message and ObjDataGame payload; status is an Integer and may be
 * null.
 */
package com.bralezo.nihongo.object.game;

public class ObjGame {
    private Integer status;
    private String message;
    private ObjDataGame data;

    public Integer getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ObjDataGame getData() {
        return data;
    }
}
