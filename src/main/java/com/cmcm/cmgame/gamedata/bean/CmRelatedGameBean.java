/*
 * Gson-mapped holder of a related game's id, read from the JSON key game_id.
 */
package com.cmcm.cmgame.gamedata.bean;

import com.google.gson.annotations.SerializedName;

/** A game related to another one. */
public class CmRelatedGameBean {
    @SerializedName("game_id")
    private String gameId;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

}
