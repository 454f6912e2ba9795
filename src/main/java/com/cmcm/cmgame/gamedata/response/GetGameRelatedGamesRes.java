/*
 * Holds the related games answer: the common block and the list under cm_related_game_info.
 * isSuccessful() gates reading the list.
 */
package com.cmcm.cmgame.gamedata.response;

import com.cmcm.cmgame.bean.CommonRes;
import com.cmcm.cmgame.gamedata.bean.CmRelatedGameBean;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Answer of the related games request. */
public class GetGameRelatedGamesRes {
    @SerializedName("resp_common")
    private CommonRes respCommon;
    /**
     * Null when the key is absent.
     */
    @SerializedName("cm_related_game_info")
    private List<CmRelatedGameBean> cmRelatedGameInfo;

    public CommonRes getRespCommon() {
        return respCommon;
    }

    public void setRespCommon(CommonRes respCommon) {
        this.respCommon = respCommon;
    }

    public List<CmRelatedGameBean> getCmRelatedGameInfo() {
        return cmRelatedGameInfo;
    }

    public void setCmRelatedGameInfo(List<CmRelatedGameBean> cmRelatedGameInfo) {
        this.cmRelatedGameInfo = cmRelatedGameInfo;
    }

    /**
     * Needs a non-null common block with ret 0. The list is not checked, so it can still be null
     * or empty on success.
     */
    public boolean isSuccessful() {
        return respCommon != null && respCommon.getRet() == 0;
    }
}
