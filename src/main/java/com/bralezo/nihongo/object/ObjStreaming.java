/*
 * Holds one streaming session: id, name, image, start time, duration, link, language and a started
 * flag. All are Serializable mutable fields with plain getters and setters and no checks.
 */
package com.bralezo.nihongo.object;

import java.io.Serializable;

public class ObjStreaming implements Serializable {
    private int id;
    private String name;
    private String image;
    /**
     * Start time kept as a String; nothing here parses or validates its format.
     */
    private String time_start;
    private int duration;
    private String link;
    private String language;
    /**
     * Defaults to false until set; its getter keeps the whole name after the is prefix, giving
     * isIs_start.
     */
    private boolean is_start;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTime_start() {
        return time_start;
    }

    public void setTime_start(String time_start) {
        this.time_start = time_start;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isIs_start() {
        return is_start;
    }

    public void setIs_start(boolean is_start) {
        this.is_start = is_start;
    }
}
