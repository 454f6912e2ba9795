/*
 * Holds the startup params answer: the common block and a nested Data object whose only field is
 * the startup_params string. isSuccessful() checks only the common block.
 */
package com.cmcm.cmgame.gamedata.response;

import com.cmcm.cmgame.bean.CommonRes;
import com.google.gson.annotations.SerializedName;

/** Answer of the startup params request of a paid game. */
public class GetStartupParamsRes {
    @SerializedName("resp_common")
    private CommonRes respCommon;
    /**
     * Null when the reply has no data key, so getData().getStartupParams() needs a null check even
     * after isSuccessful() returns true.
     */
    private Data data;

    public CommonRes getRespCommon() {
        return respCommon;
    }

    public void setRespCommon(CommonRes respCommon) {
        this.respCommon = respCommon;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        @SerializedName("startup_params")
        private String startupParams;

        public String getStartupParams() {
            return startupParams;
        }

        public void setStartupParams(String startupParams) {
            this.startupParams = startupParams;
        }

    }

    /**
     * Success means a non-null common block with ret 0; data and its string are not checked.
     */
    public boolean isSuccessful() {
        return respCommon != null && respCommon.getRet() == 0;
    }
}
