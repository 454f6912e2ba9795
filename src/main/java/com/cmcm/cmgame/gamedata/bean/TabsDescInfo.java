package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** Description of a tabs card: the cards of its tabs. */
public class TabsDescInfo extends BaseCardDescInfo {
    private List<CubeLayoutInfo> data;

    public List<CubeLayoutInfo> getData() {
        return data;
    }

    public void setData(List<CubeLayoutInfo> data) {
        this.data = data;
    }

}
