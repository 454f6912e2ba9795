package app.cube.holder.search;

import com.cmcm.cmgame.gamedata.bean.BaseCardDescInfo;

import OooOOOo.OooOO0.OooO0OO.o000000O.OooO0O0;

public class SearchInfo extends BaseCardDescInfo {
    @OooO0O0("name")
    private String name ;

    @OooO0O0("hot_key")
    private String hotKey ;

    /**
     * May be null; SearchBinder records it only when it is non-null.
     */
    public String getHotKey() {
        return hotKey;
    }

    public String getName() {
        return name;
    }
}
