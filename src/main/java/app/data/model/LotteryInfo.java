/*
 * Bundles the data for a lottery screen on top of BaseResponse2: display strings, lists of
 * LuckAwardItem and AwardRecord, a rule array and several int counters. Every member is a plain
 * field behind a getter and setter. An int field that was never set reads 0, and an object field
 * reads null.
 */
package app.data.model;

import java.util.List;

public class LotteryInfo extends BaseResponse2 {
    private String bgr;
    private String bgrWord;
    private String btn1;
    private String btn2;
    private int    free;
    private List<LuckAwardItem> list;
    private int    pool;
    private List<AwardRecord> record;
    private String[] rule;
    private int    userG;
    private String userHeadImg;
    private int    videoTimes;

    public String getBgr() {
        return bgr;
    }

    public String getBgrWord() {
        return bgrWord;
    }

    public String getBtn1() {
        return btn1;
    }

    public String getBtn2() {
        return btn2;
    }

    public int getFree() {
        return free;
    }

    /**
     * Returns the live list reference, so adding or removing through it changes this object. It is
     * null until setList is called, so callers that iterate it must handle that case.
     */
    public List<LuckAwardItem> getList() {
        return list;
    }

    public int getPool() {
        return pool;
    }

    public List<AwardRecord> getRecord() {
        return record;
    }

    /**
     * Returns the array as stored, so element changes made by a caller are shared with this
     * object.
     */
    public String[] getRule() {
        return rule;
    }

    public int getUserG() {
        return userG;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public int getVideoTimes() {
        return videoTimes;
    }

    public void setBgr(String bgr) {
        this.bgr = bgr;
    }

    public void setBgrWord(String bgrWord) {
        this.bgrWord = bgrWord;
    }

    public void setBtn1(String btn1) {
        this.btn1 = btn1;
    }

    public void setBtn2(String btn2) {
        this.btn2 = btn2;
    }

    public void setFree(int free) {
        this.free = free;
    }

    public void setList(List<LuckAwardItem> list) {
        this.list = list;
    }

    public void setPool(int pool) {
        this.pool = pool;
    }

    public void setRecord(List<AwardRecord> record) {
        this.record = record;
    }

    public void setRule(String[] rule) {
        this.rule = rule;
    }

    public void setUserG(int userG) {
        this.userG = userG;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public void setVideoTimes(int videoTimes) {
        this.videoTimes = videoTimes;
    }
}
