/*
 * Holds a search answer as a list of games, each with id, name, icon, slogan and a list of tags.
 * Field names equal the JSON keys, as no SerializedName is used.
 */
package com.cmcm.cmgame.bean;

import java.util.List;

/** Answer of the game search. */
public class SearchBean {
    /**
     * Null when the answer has no games key, so callers check it before iterating.
     */
    private List<GamesBean> games;

    public List<GamesBean> getGames() {
        return games;
    }

    public void setGames(List<GamesBean> games) {
        this.games = games;
    }

    public static class GamesBean {
        private String id;
        private String name;
        private String icon;
        private String slogan;
        /**
         * Plain strings, kept in answer order. Null when the key is absent.
         */
        private List<String> tags;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getSlogan() {
            return slogan;
        }

        public void setSlogan(String slogan) {
            this.slogan = slogan;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

    }

}
