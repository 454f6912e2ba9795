/*
 * Holds one lottery choice: image, title, int turnID and a check flag, with setters storing values
 * unchanged.
 */
package app.data.model;

import java.io.Serializable;

public class LotteryOption implements Serializable {
    /**
     * A boolean, so its getter follows the isCheck naming and reads false until set.
     */
    private boolean check;
    private String img;
    private String title;
    private int turnID;

    public String getImg() {
        return this.img;
    }

    public String getTitle() {
        return this.title;
    }

    public int getTurnID() {
        return this.turnID;
    }

    public boolean isCheck() {
        return this.check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTurnID(int turnID) {
        this.turnID = turnID;
    }
}
