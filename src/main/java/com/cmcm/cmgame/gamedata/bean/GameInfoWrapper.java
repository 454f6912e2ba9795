package com.cmcm.cmgame.gamedata.bean;

import com.google.gson.annotations.SerializedName;

/** A game entry of a layout or game-info response: its id and its details. */
public class GameInfoWrapper {
    @SerializedName("game_id")
    private String gameId;
    private GameInfo info;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public GameInfo getInfo() {
        return info;
    }

    public void setInfo(GameInfo info) {
        this.info = info;
    }

}
