/*
 * Holds the account from a login answer: uid, token, the restore_payload string and a nested
 * Mobile object. The Mobile object's masked_mobile key gives the masked phone number.
 */
package com.cmcm.cmgame.bean;

import com.google.gson.annotations.SerializedName;

/** The logged-in game account. */
public class UserInfoBean {
    private long uid;
    private String token;
    /**
     * The Java name differs in case from the key, and SerializedName ties it to restore_payload.
     */
    @SerializedName("restore_payload")
    private String restorePayLoad;
    /**
     * Null when the answer has no mobile object, so getMobile().getMaskedMobile() needs a null
     * check first.
     */
    private Mobile mobile;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getRestorePayLoad() {
        return restorePayLoad;
    }

    public void setRestorePayLoad(String restorePayLoad) {
        this.restorePayLoad = restorePayLoad;
    }

    public Mobile getMobile() {
        return mobile;
    }

    public void setMobile(Mobile mobile) {
        this.mobile = mobile;
    }

    public static class Mobile {
        @SerializedName("masked_mobile")
        private String maskedMobile;

        public String getMaskedMobile() {
            return maskedMobile;
        }

        public void setMaskedMobile(String maskedMobile) {
            this.maskedMobile = maskedMobile;
        }

    }

}
