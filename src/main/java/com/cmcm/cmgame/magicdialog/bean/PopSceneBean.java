/*
 * A scene id with the id strings of its popups. The ids are plain strings compared with
 * PopItemBean.popups_id; no lookup happens here.
 */
package com.cmcm.cmgame.magicdialog.bean;

import java.util.List;

/** A scene and the popups it may show. */
public class PopSceneBean {
    private String scene_id;
    /**
     * Null until set, so check it before iterating.
     */
    private List<String> popups_ids;

    public String getScene_id() {
        return scene_id;
    }

    public void setScene_id(String scene_id) {
        this.scene_id = scene_id;
    }

    public List<String> getPopups_ids() {
        return popups_ids;
    }

    public void setPopups_ids(List<String> popups_ids) {
        this.popups_ids = popups_ids;
    }

}
