package com.bralezo.nihongo.ui.chatwithteacher;

/**
 * One chat message as stored in the Realtime Database; id is the database key, set after reading.
 */
public class Message {
    private String id;
    private String name;
    private String userId;
    private String text;
    private String photoURL;

    public Message() {
    }

    public Message(String name, String userId, String text, String photoURL) {
        this.name = name;
        this.userId = userId;
        this.text = text;
        this.photoURL = photoURL;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }

    public String getText() {
        return text;
    }

    public String getPhotoURL() {
        return photoURL;
    }
}
