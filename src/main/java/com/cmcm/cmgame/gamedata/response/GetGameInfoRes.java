/*
 * Holds the game info answer: the common block, an order version and the game entries. Callers
 * test isNotSuccessful() before reading data.
 */
package com.cmcm.cmgame.gamedata.response;

import com.cmcm.cmgame.bean.CommonRes;
import com.cmcm.cmgame.gamedata.bean.GameInfoWrapper;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Answer of the game info request. */
public class GetGameInfoRes {
    @SerializedName("resp_common")
    private CommonRes respCommon;
    /**
     * Left at 0 when the reply has no order_version.
     */
    @SerializedName("order_version")
    private int orderVersion;
    private List<GameInfoWrapper> data;

    public CommonRes getRespCommon() {
        return respCommon;
    }

    public void setRespCommon(CommonRes respCommon) {
        this.respCommon = respCommon;
    }

    public int getOrderVersion() {
        return orderVersion;
    }

    public void setOrderVersion(int orderVersion) {
        this.orderVersion = orderVersion;
    }

    public List<GameInfoWrapper> getData() {
        return data;
    }

    public void setData(List<GameInfoWrapper> data) {
        this.data = data;
    }

    /**
     * The negation of the ret == 0 test used by the other answers: it is true when resp_common is
     * missing or ret is nonzero (ret 1 gives true).
     */
    public boolean isNotSuccessful() {
        return respCommon == null || respCommon.getRet() != 0;
    }
}
