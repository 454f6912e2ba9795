/*
 * Forms the body of the game token request: the app id, the user's token and the list of channel
 * ids whose tokens are wanted. Field names are sent as the JSON keys.
 */
package com.cmcm.cmgame.bean;

import java.util.ArrayList;
import java.util.List;

/** Body of the game token request. */
public class TokenGetBean {
    private String app_id;
    private String token;
    /**
     * Declared as ArrayList rather than List, so the setter must be given an ArrayList.
     */
    private ArrayList<String> channel_id;

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ArrayList<String> getChannel_id() {
        return channel_id;
    }

    public void setChannel_id(ArrayList<String> channel_id) {
        this.channel_id = channel_id;
    }

}
