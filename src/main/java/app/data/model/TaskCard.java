/*
 * Holds one task card as a Serializable bean: image and title strings, int kind and num, and a
 * string check, each stored and returned unchanged.
 */
package app.data.model;

import java.io.Serializable;

public class TaskCard implements Serializable {
    /**
     * A String here, not a boolean as in LotteryOption, so it reads null rather than false when
     * unset.
     */
    private String check;
    private String img;
    private int kind;
    private int num;
    private String title;

    public String getCheck() {
        return this.check;
    }

    public String getImg() {
        return this.img;
    }

    public int getKind() {
        return this.kind;
    }

    public int getNum() {
        return this.num;
    }

    public String getTitle() {
        return this.title;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
