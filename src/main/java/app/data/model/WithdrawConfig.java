/*
 * Gathers the values a withdrawal screen reads, on top of BaseResponse2. These include the int
 * arrays aliAmount and wxAmount, Alipay and bank account text, the choose strings, several need
 * counters, the gift_ values, the hongbao group, and userG values. Nothing here computes or
 * validates anything; each getter returns what was stored, so ints read 0 and Strings and arrays
 * read null when absent.
 */
package app.data.model;

public class WithdrawConfig extends BaseResponse2 {

    /**
     * aliAmount and wxAmount are int arrays. Their getters hand out the stored array, not a copy,
     * so editing an element changes this config for everyone holding a reference to it.
     */
    private int[] aliAmount;
    private int aliTemp;
    private String alipayAccount;

    /**
     * The getter and setter for appCpaAwardCount sit before the field's declaration; in Java this
     * order has no effect on behavior.
     */
    public int getAppCpaAwardCount() {
        return appCpaAwardCount;
    }

    public void setAppCpaAwardCount(int appCpaAwardCount) {
        this.appCpaAwardCount = appCpaAwardCount;
    }

    private int appCpaAwardCount;
    private int appNeed;
    private String bankAccount;
    private String bankName;
    /**
     * bindCell, cashNeed and chkInfoNeed are ints with no range checks. A value that was never set
     * reads 0, which cannot be told apart from an explicit 0.
     */
    private int bindCell;
    private int cashNeed;
    private int chkInfoNeed;
    /**
     * chooseAli, chooseBank, chooseNull and chooseWx are separate Strings. Nothing in this class
     * relates them to each other or picks one of them.
     */
    private String chooseAli;
    private String chooseBank;
    private String chooseNull;
    private String chooseWx;
    /**
     * In this class, data is a plain String, unlike the response classes whose data member is a
     * typed object, so it holds text only.
     */
    private String data;
    /**
     * The gift_ fields are separate ints, each with its own accessor pair. There is no lookup by
     * the number in their names, so a further variant needs a new field and a new pair of
     * accessors.
     */
    private int gift_100;
    private int gift_1000;
    private int gift_200;
    /**
     * The hongbao group is three ints and one String title, each independent of the others.
     * hongbaoShow is an int, not a boolean, so callers must compare it as a number.
     */
    private int hongbaoPoint;
    private int hongbaoRMB;
    private int hongbaoShow;
    private String hongbaoTitle;
    /**
     * isBindWx, startWxMoney, tixian and wxFirst are ints read as they are, and this class gives
     * them no unit or bound.
     */
    private int isBindWx;
    private int startWxMoney;
    private int tixian;
    /**
     * userG and userG_dd are Strings, while most counters here are ints, so arithmetic on them
     * needs parsing first.
     */
    private String userG;
    private String userG_dd;
    private int[] wxAmount;
    private int wxFirst;
    private String wxNick;


    public int[] getAliAmount() {
        return aliAmount;
    }

    public int getAliTemp() {
        return aliTemp;
    }

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public int getAppNeed() {
        return appNeed;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public int getBindCell() {
        return bindCell;
    }

    public int getCashNeed() {
        return cashNeed;
    }

    public int getChkInfoNeed() {
        return chkInfoNeed;
    }

    public String getChooseAli() {
        return chooseAli;
    }

    public String getChooseBank() {
        return chooseBank;
    }

    public String getChooseNull() {
        return chooseNull;
    }

    public String getChooseWx() {
        return chooseWx;
    }

    public String getData() {
        return data;
    }

    public int getGift_100() {
        return gift_100;
    }

    public int getGift_1000() {
        return gift_1000;
    }

    public int getGift_200() {
        return gift_200;
    }

    public int getHongbaoPoint() {
        return hongbaoPoint;
    }

    public int getHongbaoRMB() {
        return hongbaoRMB;
    }

    public int getHongbaoShow() {
        return hongbaoShow;
    }

    public String getHongbaoTitle() {
        return hongbaoTitle;
    }

    public int getIsBindWx() {
        return isBindWx;
    }

    public int getStartWxMoney() {
        return startWxMoney;
    }

    public int getTixian() {
        return tixian;
    }

    public String getUserG() {
        return userG;
    }

    public String getUserG_dd() {
        return userG_dd;
    }

    public int[] getWxAmount() {
        return wxAmount;
    }

    public int getWxFirst() {
        return wxFirst;
    }

    public String getWxNick() {
        return wxNick;
    }

    public void setAliAmount(int[] aliAmount) {
        this.aliAmount = aliAmount;
    }

    public void setAliTemp(int aliTemp) {
        this.aliTemp = aliTemp;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAppNeed(int appNeed) {
        this.appNeed = appNeed;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBindCell(int bindCell) {
        this.bindCell = bindCell;
    }

    public void setCashNeed(int cashNeed) {
        this.cashNeed = cashNeed;
    }

    public void setChkInfoNeed(int chkInfoNeed) {
        this.chkInfoNeed = chkInfoNeed;
    }

    public void setChooseAli(String chooseAli) {
        this.chooseAli = chooseAli;
    }

    public void setChooseBank(String chooseBank) {
        this.chooseBank = chooseBank;
    }

    public void setChooseNull(String chooseNull) {
        this.chooseNull = chooseNull;
    }

    public void setChooseWx(String chooseWx) {
        this.chooseWx = chooseWx;
    }

    public void setGift_100(int gift_100) {
        this.gift_100 = gift_100;
    }

    public void setGift_1000(int gift_1000) {
        this.gift_1000 = gift_1000;
    }

    public void setGift_200(int gift_200) {
        this.gift_200 = gift_200;
    }

    public void setHongbaoPoint(int hongbaoPoint) {
        this.hongbaoPoint = hongbaoPoint;
    }

    public void setHongbaoRMB(int hongbaoRMB) {
        this.hongbaoRMB = hongbaoRMB;
    }

    public void setHongbaoShow(int hongbaoShow) {
        this.hongbaoShow = hongbaoShow;
    }

    public void setHongbaoTitle(String hongbaoTitle) {
        this.hongbaoTitle = hongbaoTitle;
    }

    public void setIsBindWx(int isBindWx) {
        this.isBindWx = isBindWx;
    }

    public void setStartWxMoney(int startWxMoney) {
        this.startWxMoney = startWxMoney;
    }

    public void setTixian(int tixian) {
        this.tixian = tixian;
    }

    public void setUserG(String userG) {
        this.userG = userG;
    }

    public void setUserG_dd(String userG_dd) {
        this.userG_dd = userG_dd;
    }

    public void setWxFirst(int wxFirst) {
        this.wxFirst = wxFirst;
    }

    public void setWxNick(String wxNick) {
        this.wxNick = wxNick;
    }
}
