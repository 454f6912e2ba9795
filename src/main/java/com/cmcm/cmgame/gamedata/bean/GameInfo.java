/*
 * Gson maps the server's snake_case JSON keys onto these fields through SerializedName. Most
 * members are plain accessors. The transient point is left out of serialization and
 * deserialization. clone makes a shallow copy, so the lists, nested H5 objects and the Point stay
 * shared between copies.
 */
package com.cmcm.cmgame.gamedata.bean;

import android.graphics.Point;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** One game of the mini-game list, as the server sends it. */
public class GameInfo implements Cloneable {
    @SerializedName("game_id")
    private String gameId;
    private String name;
    /**
     * type and showType are ints, so they read as 0 when the key is absent.
     */
    private int type;
    @SerializedName("type_tag_list")
    private List<String> typeTagList;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("icon_url_square")
    private String iconUrlSquare;
    private String slogan;
    @SerializedName("h5_game")
    private H5Game h5Game;
    @SerializedName("h5_extend")
    private H5Extend h5Extend;
    @SerializedName("show_type")
    private int showType;
    /**
     * A missing key leaves this at 0.
     */
    @SerializedName("last_play_time")
    private long lastPlayTime;

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returned as is, not copied, so a caller's changes to the list alter this object.
     */
    public List<String> getTypeTagList() {
        return typeTagList;
    }

    public void setTypeTagList(List<String> typeTagList) {
        this.typeTagList = typeTagList;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrlSquare() {
        return iconUrlSquare;
    }

    public void setIconUrlSquare(String iconUrlSquare) {
        this.iconUrlSquare = iconUrlSquare;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public H5Game getH5Game() {
        return h5Game;
    }

    public void setH5Game(H5Game h5Game) {
        this.h5Game = h5Game;
    }

    public H5Extend getH5Extend() {
        return h5Extend;
    }

    public void setH5Extend(H5Extend h5Extend) {
        this.h5Extend = h5Extend;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public long getLastPlayTime() {
        return lastPlayTime;
    }

    public void setLastPlayTime(long lastPlayTime) {
        this.lastPlayTime = lastPlayTime;
    }

    public static class H5Game {
        /**
         * The field name is the same as the JSON key, so it needs no SerializedName.
         */
        private String h5_game_url;

        public String getH5_game_url() {
            return h5_game_url;
        }

        public void setH5_game_url(String h5_game_url) {
            this.h5_game_url = h5_game_url;
        }

    }

    /** Where the game sits in the card that shows it (x = column, y = row); not from the server. */
    private transient Point point;

    public Point getPoint() {
        return point;
    }

    /**
     * Stored by reference; a caller changing the Point afterwards changes it here too.
     */
    public void setPoint(Point point) {
        this.point = point;
    }

    /**
     * Overrides Object.clone with public access and a GameInfo return type, so callers need no
     * cast and no checked exception.
     */
    @Override
    public GameInfo clone() {
        try {
            return (GameInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // Can't happen because the class implements Cloneable; the AssertionError turns it
            // into an unchecked failure.
            throw new AssertionError(e);
        }
    }
}
