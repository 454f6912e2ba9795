/*
 * One popup as four strings: id, title, image and target. The id is what a PopSceneBean lists in
 * popups_ids, and the underscored names run through the accessors unchanged, as in getPopups_id.
 */
package com.cmcm.cmgame.magicdialog.bean;

/** One popup the server may show. */
public class PopItemBean {
    /**
     * The only field a scene can refer to; all four fields stay null until set.
     */
    private String popups_id;
    private String title;
    private String image;
    private String target;

    public String getPopups_id() {
        return popups_id;
    }

    public void setPopups_id(String popups_id) {
        this.popups_id = popups_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

}
