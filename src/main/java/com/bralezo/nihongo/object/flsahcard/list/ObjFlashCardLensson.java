/*
 * Read-only id and name pair; the id is a String, not a number.
 */
package com.bralezo.nihongo.object.flsahcard.list;

public class ObjFlashCardLensson {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
