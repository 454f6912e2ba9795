/*
 * Maps the token refresh answer: the common result part, the new token under refresh_token and a
 * restore_payload string. UserInfoBean reads the same restore_payload key into restorePayLoad.
 */
package com.cmcm.cmgame.bean;

import com.google.gson.annotations.SerializedName;

/** Answer of the token refresh request. */
public class RefreshTokenBean {
    @SerializedName("resp_common")
    private CommonRes respCommon;
    /**
     * Null after parsing when the key is absent, as the class keeps no default.
     */
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("restore_payload")
    private String restorePayload;

    public CommonRes getRespCommon() {
        return respCommon;
    }

    public void setRespCommon(CommonRes respCommon) {
        this.respCommon = respCommon;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRestorePayload() {
        return restorePayload;
    }

    public void setRestorePayload(String restorePayload) {
        this.restorePayload = restorePayload;
    }

}
