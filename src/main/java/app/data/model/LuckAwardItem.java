package app.data.model;

import java.io.Serializable;

/**
 * One prize of the lucky wheel: its picture, name and kind (0 = nothing won).
 */
public class LuckAwardItem implements Serializable {
    private String img;
    private String title;
    private int kind;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getKind() {
        return kind;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }
}
