/*
 * Holds the game token answer: a code and message plus a map from each key to its GameTokenBean.
 */
package com.cmcm.cmgame.bean;

import java.util.Map;

/** Answer of the game token request: a token per channel. */
public class ResponseBean {
    private int code;
    private String msg;
    private Map<String,GameTokenBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Map<String,GameTokenBean> getData() {
        return data;
    }

    public void setData(Map<String,GameTokenBean> data) {
        this.data = data;
    }

    /**
     * Success depends on code 0 alone. msg and data are not checked, so a successful answer may
     * still carry a null data map.
     */
    public boolean isSuccess() {
        return code == 0;
    }
}
