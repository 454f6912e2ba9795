/*
 * Holds a banner card's description as a list of entries, each with an id, an image and a target;
 * plain fields with getters and setters, and the list stays null when never set.
 */
package com.cmcm.cmgame.gamedata.bean;

import java.util.List;

/** Description of a banner card: its pages. */
public class BannerDescInfo extends BaseCardDescInfo {
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Entry of the banner list; its fields stay null when absent from the source.
     */
    public static class Data {
        private String id;
        private String image;
        private String target;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

}
