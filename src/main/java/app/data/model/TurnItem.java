/*
 * Serializable entry of the kind TurnPageData lists: a button text, a date, a description, an
 * image, a target, and two ints, kind and turnID. Values pass straight through the accessors, and
 * the date stays plain text with no parsing.
 */
package app.data.model;

import java.io.Serializable;

public class TurnItem implements Serializable {
    private String btn;
    private String date;
    private String des;
    private String img;
    private int    kind;
    private String target;
    private int    turnID;

    public String getBtn() {
        return btn;
    }

    public String getDate() {
        return date;
    }

    public String getDes() {
        return des;
    }

    public String getImg() {
        return img;
    }

    /**
     * Both kind and turnID are ints, so each reads 0 on an object whose setter was never called.
     */
    public int getKind() {
        return kind;
    }

    public String getTarget() {
        return target;
    }

    public int getTurnID() {
        return turnID;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTurnID(int turnID) {
        this.turnID = turnID;
    }
}
