/*
 * Holds the config support answer, the common response block and an H5 pay URL; isSuccessful()
 * judges the call only by the common block.
 */
package com.cmcm.cmgame.gamedata.response;

import com.cmcm.cmgame.bean.CommonRes;
import com.google.gson.annotations.SerializedName;

/** Answer of the config support request. */
public class GetConfigSupportRes {
    @SerializedName("resp_common")
    private CommonRes respCommon;
    @SerializedName("h5_pay_url")
    private String h5PayUrl;

    public CommonRes getRespCommon() {
        return respCommon;
    }

    public void setRespCommon(CommonRes respCommon) {
        this.respCommon = respCommon;
    }

    public String getH5PayUrl() {
        return h5PayUrl;
    }

    public void setH5PayUrl(String h5PayUrl) {
        this.h5PayUrl = h5PayUrl;
    }

    /**
     * True only with a common block whose ret is 0. A reply without resp_common counts as a
     * failure, and h5PayUrl is not checked.
     */
    public boolean isSuccessful() {
        return respCommon != null && respCommon.getRet() == 0;
    }
}
