/*
 * Groups the popup definitions (list) with the scenes (scenes). A scene names its popups by id
 * strings, and nothing here resolves those ids to PopItemBean entries.
 */
package com.cmcm.cmgame.magicdialog.bean;

import java.util.List;

/** The popups config: the popups and the scenes. */
public class PopConfig {
    /**
     * Either list is null until set, so check it before iterating.
     */
    private List<PopItemBean> list;
    private List<PopSceneBean> scenes;

    public List<PopItemBean> getList() {
        return list;
    }

    public void setList(List<PopItemBean> list) {
        this.list = list;
    }

    public List<PopSceneBean> getScenes() {
        return scenes;
    }

    public void setScenes(List<PopSceneBean> scenes) {
        this.scenes = scenes;
    }

}
