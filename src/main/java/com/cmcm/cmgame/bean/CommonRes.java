/*
 * Carries the shared result header of a response: ret is the result code, msg its message and
 * payload an extra string. The class only stores them and gives no meaning to any code.
 */
package com.cmcm.cmgame.bean;

/** The common part of every game-module response. */
public class CommonRes {
    private int ret;
    private String msg;
    private String payload;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

}
