package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** Description of a tab stub: the cards shown in its place. */
public class TabStubDescInfo extends BaseCardDescInfo {
    private List<CubeLayoutInfo> data;

    public List<CubeLayoutInfo> getData() {
        return data;
    }

    public void setData(List<CubeLayoutInfo> data) {
        this.data = data;
    }

}
