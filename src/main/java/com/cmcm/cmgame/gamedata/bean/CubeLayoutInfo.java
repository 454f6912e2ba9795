package com.cmcm.cmgame.gamedata.bean;

import com.google.gson.JsonObject;

/** One card of the cube layout: its id, the view type that shows it and its raw description. */
public class CubeLayoutInfo {
    private String id;
    private String view;
    private JsonObject desc;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getView() {
        return view;
    }

    public void setView(String view) {
        this.view = view;
    }

    public JsonObject getDesc() {
        return desc;
    }

    public void setDesc(JsonObject desc) {
        this.desc = desc;
    }

}
