/*
 * Describes one charge entry as a flat set of fields: identifiers, amount, state with several
 * description texts, times and pay type. Every field but isShowFeedback is a String, so amounts
 * and times arrive as text and any arithmetic or date handling must parse them first; a String
 * field never set reads as null. Getters and setters pass values through unchanged.
 */
package app.data.model;

public class ChargeRecord {
    private String chgDes;
    private String chgFailDes;
    private String chgID;
    /**
     * Kept as text, so compare or sum only after parsing; sorted as strings, "10" comes before
     * "9".
     */
    private String chgMoney;
    private String chgState;
    /**
     * chgStateDes and chgStatusDes are stored independently; setting one leaves the other
     * untouched.
     */
    private String chgStateDes;
    private String chgStatusDes;
    private String chgTime;
    private String des;
    private String getTime;
    /**
     * An int, unlike the other fields; reads 0 if never set.
     */
    private int isShowFeedback;
    private String payType;

    public String getChgDes() {
        return this.chgDes;
    }

    public String getChgFailDes() {
        return this.chgFailDes;
    }

    public String getChgID() {
        return this.chgID;
    }

    public String getChgMoney() {
        return this.chgMoney;
    }

    public String getChgState() {
        return this.chgState;
    }

    public String getChgStateDes() {
        return this.chgStateDes;
    }

    public String getChgStatusDes() {
        return this.chgStatusDes;
    }

    public String getChgTime() {
        return this.chgTime;
    }

    public String getDes() {
        return this.des;
    }

    public String getGetTime() {
        return this.getTime;
    }

    public int getIsShowFeedback() {
        return this.isShowFeedback;
    }

    public String getPayType() {
        return this.payType;
    }

    public void setChgDes(String chgDes) {
        this.chgDes = chgDes;
    }

    public void setChgFailDes(String chgFailDes) {
        this.chgFailDes = chgFailDes;
    }

    public void setChgID(String chgID) {
        this.chgID = chgID;
    }

    public void setChgMoney(String chgMoney) {
        this.chgMoney = chgMoney;
    }

    public void setChgState(String chgState) {
        this.chgState = chgState;
    }

    public void setChgStateDes(String chgStateDes) {
        this.chgStateDes = chgStateDes;
    }

    public void setChgStatusDes(String chgStatusDes) {
        this.chgStatusDes = chgStatusDes;
    }

    public void setChgTime(String chgTime) {
        this.chgTime = chgTime;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setGetTime(String getTime) {
        this.getTime = getTime;
    }

    public void setIsShowFeedback(int isShowFeedback) {
        this.isShowFeedback = isShowFeedback;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
