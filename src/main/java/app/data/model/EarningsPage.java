/*
 * Holds one page of earnings data on BaseResponse2: balance and total texts, a paged list of
 * GoldLogItem entries with isMore and pager, and a list of RewardAd recommendations. Lists are
 * stored and returned by reference, so changing a returned list changes the page's own list. Every
 * field has a setter except cashG.
 */
package app.data.model;

import java.util.List;

public class EarningsPage extends BaseResponse2 {
    /**
     * Has a getter but no setter, unlike every other field here, so accessor-based code cannot
     * change it; it reads 0 until assigned another way.
     */
    private long cashG;
    private String icon;
    private int isMore;
    private List<GoldLogItem> list;
    private int pager;
    private String rate;
    private String target;
    private String title;
    /**
     * todayG, totalG and userG are text while cashG is a long, so comparing them needs parsing
     * first, e.g. "100" must be converted before it can be checked against a cashG of 100.
     */
    private String todayG;
    private String totalG;
    private List<RewardAd> tuijian;
    private String userG;
    private String userRMB;

    public long getCashG() {
        return this.cashG;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getIsMore() {
        return this.isMore;
    }

    public List<GoldLogItem> getList() {
        return this.list;
    }

    public int getPager() {
        return this.pager;
    }

    public String getRate() {
        return this.rate;
    }

    public String getTarget() {
        return this.target;
    }

    public String getTitle() {
        return this.title;
    }

    public String getTodayG() {
        return this.todayG;
    }

    public String getTotalG() {
        return this.totalG;
    }

    public List<RewardAd> getTuijian() {
        return this.tuijian;
    }

    public String getUserG() {
        return this.userG;
    }

    public String getUserRMB() {
        return this.userRMB;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTodayG(String todayG) {
        this.todayG = todayG;
    }

    public void setTotalG(String totalG) {
        this.totalG = totalG;
    }

    public void setTuijian(List<RewardAd> tuijian) {
        this.tuijian = tuijian;
    }

    public void setUserG(String userG) {
        this.userG = userG;
    }

    public void setUserRMB(String userRMB) {
        this.userRMB = userRMB;
    }
}
