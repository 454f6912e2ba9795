/*
 * Carries String figures and texts, two int fields (isMore and pager), and two lists on top of
 * BaseResponse2: GoldLogItem under list and RewardAd under tuijian. Every member is a plain getter
 * or setter, so no amount is parsed or summed here.
 */
package app.data.model;

import java.util.List;

public class WalletInfo extends BaseResponse2 {
    private String cashG;
    private int isMore;
    /**
     * Both list setters keep the passed list object itself, so changes the caller makes afterwards
     * show through the getters.
     */
    private List<GoldLogItem> list;
    private int pager;
    private String rmb;
    private String shareUrl;
    private String todayG;
    private List<RewardAd> tuijian;
    private String txt;
    /**
     * userG is a String here but an int in LotteryInfo2, so passing the value between the two
     * classes requires parsing.
     */
    private String userG;
    private String walletUrl;

    public String getCashG() {
        return cashG;
    }

    public int getIsMore() {
        return isMore;
    }

    public List<GoldLogItem> getList() {
        return list;
    }

    public int getPager() {
        return pager;
    }

    public String getRmb() {
        return rmb;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getTodayG() {
        return todayG;
    }

    public List<RewardAd> getTuijian() {
        return tuijian;
    }

    public String getTxt() {
        return txt;
    }

    public String getUserG() {
        return userG;
    }

    public String getWalletUrl() {
        return walletUrl;
    }

    public void setCashG(String cashG) {
        this.cashG = cashG;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public void setList(List<GoldLogItem> list) {
        this.list = list;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public void setRmb(String rmb) {
        this.rmb = rmb;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setTodayG(String todayG) {
        this.todayG = todayG;
    }

    public void setTuijian(List<RewardAd> list) {
        this.tuijian = list;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public void setUserG(String userG) {
        this.userG = userG;
    }

    public void setWalletUrl(String walletUrl) {
        this.walletUrl = walletUrl;
    }
}
