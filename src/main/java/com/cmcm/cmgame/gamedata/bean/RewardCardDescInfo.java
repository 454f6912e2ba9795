/*
 * Holds the reward card's entries on top of BaseCardDescInfo, with each JSON element of the data
 * array becoming one nested Data object that holds name, icon, target, type and a red point count.
 */
package com.cmcm.cmgame.gamedata.bean;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Description of the reward card: its entries. */
public class RewardCardDescInfo extends BaseCardDescInfo {
    /**
     * Null when the JSON has no data key, so check it before iterating.
     */
    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private String name;
        private String icon;
        private String target;
        private String type;
        /**
         * The JSON key red_point maps to redPoint; an absent key leaves it at 0.
         */
        @SerializedName("red_point")
        private int redPoint;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getRedPoint() {
            return redPoint;
        }

        public void setRedPoint(int redPoint) {
            this.redPoint = redPoint;
        }

    }

}
