package com.cmcm.cmgame.gamedata.bean;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** The ad settings of the game module. */
public class CmGameAdConfig {
    @SerializedName("ad_config")
    private List<JsonObject> adConfig;

    public List<JsonObject> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<JsonObject> adConfig) {
        this.adConfig = adConfig;
    }

    /** Set when the config came from the server rather than from the local default. */
    private transient boolean fromRemote;

    public boolean isFromRemote() {
        return fromRemote;
    }

    public void setFromRemote(boolean fromRemote) {
        this.fromRemote = fromRemote;
    }
}
