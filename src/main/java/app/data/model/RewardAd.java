/*
 * Describes one reward ad as a Serializable bean: an id, title, picture location and gain text,
 * plus int fields corner, isFull and playState and a string state. Accessors store and return
 * values without checks.
 */
package app.data.model;

import java.io.Serializable;

public class RewardAd implements Serializable {
    private String adID;
    private int corner;
    /**
     * Kept as text, unlike the int fields; parse before summing gains across ads.
     */
    private String gainG;
    private int isFull;
    private String pic_url;
    /**
     * An int code kept separate from the string state field; the two are set independently.
     */
    private int playState;
    private String state;
    private String title;

    public String getAdID() {
        return this.adID;
    }

    public int getCorner() {
        return this.corner;
    }

    public String getGainG() {
        return this.gainG;
    }

    public int getIsFull() {
        return this.isFull;
    }

    public String getPic_url() {
        return this.pic_url;
    }

    public int getPlayState() {
        return this.playState;
    }

    public String getState() {
        return this.state;
    }

    public String getTitle() {
        return this.title;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public void setGainG(String gainG) {
        this.gainG = gainG;
    }

    public void setIsFull(int isFull) {
        this.isFull = isFull;
    }

    public void setPic_url(String pic_url) {
        this.pic_url = pic_url;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
