/*
 * Read-only, Serializable record of one question: an id, its text and a sound file string. The
 * Integer id may be null, and there are no setters.
 */
package com.bralezo.nihongo.object.game;

import java.io.Serializable;

public class ObjGameDetails implements Serializable {
    private Integer question_id;
    private String content;
    private String file_sound;

    public Integer getQuestion_id() {
        return question_id;
    }

    public String getContent() {
        return content;
    }

    public String getFile_sound() {
        return file_sound;
    }
}
