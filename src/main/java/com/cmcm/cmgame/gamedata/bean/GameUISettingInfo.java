package com.cmcm.cmgame.gamedata.bean;

/** UI settings of the game page. */
public class GameUISettingInfo {

    /** Background drawable of the game page, -1 for none. */
    private int background = -1;

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
