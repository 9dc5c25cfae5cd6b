/*
 * Mutable holder for one chat participant's identity, contact details and avatar link, filled
 * field by field through its setters after the implicit no-argument constructor; every field stays
 * null until its setter runs, and each getter returns exactly what was last set, with no checks or
 * copies.
 */
package com.bralezo.nihongo.ui.chatwithteacher;

/**
 * A person in a chat: the signed-in user or the teacher.
 */
public class Participant {
    private String id;
    private String displayName;
    private String email;
    private String phone;
    private String avatarLink;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatarLink() {
        return avatarLink;
    }

    public void setAvatarLink(String avatarLink) {
        this.avatarLink = avatarLink;
    }
}
