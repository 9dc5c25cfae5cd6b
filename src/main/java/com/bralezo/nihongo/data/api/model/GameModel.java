/*
 * Read-only game entry filled by Gson. game_id maps to gameId through the annotation, and the
 * other keys match their field names.
 */
package com.bralezo.nihongo.data.api.model;

import com.google.gson.annotations.SerializedName;

public class GameModel {
    @SerializedName("game_id")
    private int gameId;
    private String title;
    private String description;
    private String type;

    public int getGameId() {
        return gameId;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }
}
