/*
 * Read-only wrapper of a status string, a message and an ObjDataStudyChart payload, with no
 * setters or constructor.
 */
package com.bralezo.nihongo.object.studychart;

public class ObjStudyChart {
    private String status;
    private String message;
    private ObjDataStudyChart data;

    public String getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ObjDataStudyChart getData() {
        return data;
    }
}
