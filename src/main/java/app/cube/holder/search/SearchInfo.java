/*
 * Card description for the search card, mapped by Gson from the "name" and "hot_key" JSON fields;
 * the name is shown as text and the hot key is used as the related-game query.
 */
package app.cube.holder.search;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;

import com.google.gson.annotations.SerializedName;

public class SearchInfo extends BaseCardDescInfo {
    @SerializedName("name")
    private String name ;

    @SerializedName("hot_key")
    private String hotKey ;

    public String getHotKey() {
        return hotKey;
    }

    public String getName() {
        return name;
    }
}
