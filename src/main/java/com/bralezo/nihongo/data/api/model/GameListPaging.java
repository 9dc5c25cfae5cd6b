/*
 * Wraps the games array of a response; the list is null when the key is absent.
 */
package com.bralezo.nihongo.data.api.model;

import java.util.List;

public class GameListPaging {
    private List<GameModel> games;

    public List<GameModel> getGames() {
        return games;
    }
}
