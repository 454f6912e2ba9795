/*
 * Maps a login answer's resp_common and user_info objects onto CommonRes and UserInfoBean. Gson's
 * SerializedName ties the keys to the camel-case Java names.
 */
package com.cmcm.cmgame.bean;

import com.google.gson.annotations.SerializedName;

/** Answer of the login requests. */
public class LoginInfoBean {
    @SerializedName("resp_common")
    private CommonRes respCommon;
    @SerializedName("user_info")
    private UserInfoBean userInfo;

    public CommonRes getRespCommon() {
        return respCommon;
    }

    public void setRespCommon(CommonRes respCommon) {
        this.respCommon = respCommon;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

}
