/*
 * Holds sound settings as Strings: a background sound, pass and fail sounds for games and for
 * tests, and a sound version. It is Serializable and implements the Model interface from the pref
 * package.
 */
package com.bralezo.nihongo.data.api.model;

import com.bralezo.nihongo.data.pref.model.Model;

import java.io.Serializable;

public class EnMusics implements Serializable, Model {
    /**
     * No serialVersionUID is declared, so Java serialization derives one from the class shape.
     * Adding, removing or renaming a field makes copies serialized before the change unreadable.
     */
    private String sound_background;
    private String sound_game_pass;
    private String sound_game_fail;
    private String sound_test_pass;
    private String sound_test_fail;
    private String sound_version;

    public String getSound_background() {
        return sound_background;
    }

    public void setSound_background(String sound_background) {
        this.sound_background = sound_background;
    }

    public String getSound_game_pass() {
        return sound_game_pass;
    }

    public void setSound_game_pass(String sound_game_pass) {
        this.sound_game_pass = sound_game_pass;
    }

    public String getSound_game_fail() {
        return sound_game_fail;
    }

    public void setSound_game_fail(String sound_game_fail) {
        this.sound_game_fail = sound_game_fail;
    }

    public String getSound_test_pass() {
        return sound_test_pass;
    }

    public void setSound_test_pass(String sound_test_pass) {
        this.sound_test_pass = sound_test_pass;
    }

    public String getSound_test_fail() {
        return sound_test_fail;
    }

    public void setSound_test_fail(String sound_test_fail) {
        this.sound_test_fail = sound_test_fail;
    }

    public String getSound_version() {
        return sound_version;
    }

    public void setSound_version(String sound_version) {
        this.sound_version = sound_version;
    }
}
