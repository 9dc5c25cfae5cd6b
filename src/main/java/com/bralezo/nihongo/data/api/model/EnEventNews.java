/*
 * Event or news post with id, name, description, content and picture, readable only through
 * getters; Serializable, and all its fields are int or String, which serialize as they are.
 */
package com.bralezo.nihongo.data.api.model;

import java.io.Serializable;

public class EnEventNews implements Serializable {
    private int id;
    private String name;
    private String description;
    private String content;
    private String picture;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getContent() {
        return content;
    }

    public String getPicture() {
        return picture;
    }
}
