/*
 * Carries a response on top of BaseResponse2 made of integer counters and flags, several strings
 * and an untyped record list, each reached only through its own getter and setter. The class does
 * no arithmetic or checks of its own. For example, nothing ties jackpot to jackpot0 or userG to
 * userG0, so callers that compare such pairs must read both values.
 */
package app.data.model;

import java.util.List;

public class LotteryInfo2 extends BaseResponse2 {
    /**
     * Every int field defaults to 0, and every String and the list default to null until a setter
     * runs. An instance that was never filled therefore reads able 0, type 0 and video 0.
     */
    private int able;
    private String free;
    private String freeVideo;
    private int jackpot;
    private int jackpot0;
    /**
     * record is typed List<Object>, so its elements come back untyped and callers must cast each
     * one. setRecord keeps the passed list object itself, not a copy.
     */
    private List<Object> record;
    private int refTime;
    private String shareUrl;
    private String txt;
    private int type;
    private int userG;
    private int userG0;
    private int video;
    private String walletUrl;

    public int getAble() {
        return able;
    }

    public String getFree() {
        return free;
    }

    public String getFreeVideo() {
        return freeVideo;
    }

    public int getJackpot() {
        return jackpot;
    }

    public int getJackpot0() {
        return jackpot0;
    }

    public List<Object> getRecord() {
        return record;
    }

    public int getRefTime() {
        return refTime;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTxt() {
        return txt;
    }

    public int getType() {
        return type;
    }

    public int getUserG() {
        return userG;
    }

    public int getUserG0() {
        return userG0;
    }

    public int getVideo() {
        return video;
    }

    public String getWalletUrl() {
        return walletUrl;
    }

    public void setAble(int able) {
        this.able = able;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public void setFreeVideo(String freeVideo) {
        this.freeVideo = freeVideo;
    }

    public void setJackpot(int jackpot) {
        this.jackpot = jackpot;
    }

    public void setJackpot0(int jackpot0) {
        this.jackpot0 = jackpot0;
    }

    public void setRecord(List<Object> list) {
        this.record = list;
    }

    public void setRefTime(int refTime) {
        this.refTime = refTime;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUserG(int userG) {
        this.userG = userG;
    }

    public void setUserG0(int userG0) {
        this.userG0 = userG0;
    }

    public void setVideo(int video) {
        this.video = video;
    }

    public void setWalletUrl(String walletUrl) {
        this.walletUrl = walletUrl;
    }
}
