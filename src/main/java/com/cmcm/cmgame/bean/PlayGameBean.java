/*
 * Holds one played game as its id and last play time, read from the game_id and last_play_time
 * keys. The time's unit is not fixed here.
 */
package com.cmcm.cmgame.bean;

import com.google.gson.annotations.SerializedName;

/** A game in the play history. */
public class PlayGameBean {
    @SerializedName("game_id")
    private String gameId;
    @SerializedName("last_play_time")
    private long lastPlayTime;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

}
