package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** Description of a ranking card: its title and game ids in rank order. */
public class RankCardDescInfo extends BaseCardDescInfo {
    private String title;
    private List<String> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

}
