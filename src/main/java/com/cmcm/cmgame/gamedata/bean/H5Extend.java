/*
 * Holds a game's H5 extras as read from JSON: @SerializedName maps each snake_case key, such as
 * landscape_game, onto its camelCase field, and the accessors only read and write those four
 * fields.
 */
package com.cmcm.cmgame.gamedata.bean;

import com.google.gson.annotations.SerializedName;

/** Per-game extra settings of an H5 game: orientation and its ad slot ids. */
public class H5Extend {
    /**
     * Stays false when the key is absent, because Gson leaves a missing field at its Java default.
     */
    @SerializedName("landscape_game")
    private boolean landscapeGame;
    /**
     * The three ad slot ids stay null when their keys are absent, so check them before use.
     */
    @SerializedName("reward_video_id")
    private String rewardVideoID;
    @SerializedName("full_video_id")
    private String fullVideoID;
    @SerializedName("express_interaction_id")
    private String expressInteractionID;

    public boolean isLandscapeGame() {
        return landscapeGame;
    }

    public void setLandscapeGame(boolean landscapeGame) {
        this.landscapeGame = landscapeGame;
    }

    public String getRewardVideoID() {
        return rewardVideoID;
    }

    public void setRewardVideoID(String rewardVideoID) {
        this.rewardVideoID = rewardVideoID;
    }

    public String getFullVideoID() {
        return fullVideoID;
    }

    public void setFullVideoID(String fullVideoID) {
        this.fullVideoID = fullVideoID;
    }

    public String getExpressInteractionID() {
        return expressInteractionID;
    }

    public void setExpressInteractionID(String expressInteractionID) {
        this.expressInteractionID = expressInteractionID;
    }

}
