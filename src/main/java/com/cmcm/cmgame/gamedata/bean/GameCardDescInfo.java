/*
 * Holds a game card's description: a title, a cursor, an optional action and a list of game ids.
 * Besides these fields it keeps a transient map from game id to Point. Gson neither reads nor
 * writes that map, and it is created on the first putGamePoint call.
 */
package com.cmcm.cmgame.gamedata.bean;

import android.graphics.Point;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Description of a game card: title, optional action and the ids of its games. */
public class GameCardDescInfo extends BaseCardDescInfo {
    private String title;
    private String cursor;
    private ActionInfo action;
    private List<String> data;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCursor() {
        return cursor;
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public ActionInfo getAction() {
        return action;
    }

    public void setAction(ActionInfo action) {
        this.action = action;
    }

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }

    /**
     * The card's action; all five fields are plain strings with no parsing or checks here.
     */
    public static class ActionInfo {
        private String type;
        private String text;
        private String icon;
        private String target;
        private String rule;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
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

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

    }

    /** Place of each game in the card, filled while the card is laid out. */
    private transient Map<String, Point> gamePoints;

    /**
     * Returns null both when no point was ever stored and when this id has none.
     */
    public Point getGamePoint(String gameId) {
        return gamePoints == null ? null : gamePoints.get(gameId);
    }

    public void putGamePoint(String gameId, Point point) {
        // Created on first use, so cards that never store a point carry no map.
        if (gamePoints == null) {
            gamePoints = new HashMap<>();
        }
        // A second put for the same id replaces the earlier point.
        gamePoints.put(gameId, point);
    }
}
