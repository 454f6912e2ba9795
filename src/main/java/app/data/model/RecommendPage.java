/*
 * Holds recommendation page data on BaseResponse2 and marks itself Serializable: image strings,
 * texts, counts, a banner list of AvatarInfo, a paged AccountStats list with isMore and pager, two
 * string arrays and a double total. Accessors store and return each list and array by reference,
 * so a caller that edits a returned array or list edits this object's own data too.
 */
package app.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * If BaseResponse2 is not itself Serializable, its fields are not written during serialization,
 * and reading an instance back needs BaseResponse2 to have an accessible no-argument constructor.
 */
public class RecommendPage extends BaseResponse2 implements Serializable {
    private List<AvatarInfo> banner_run;
    private String huanxingTxt;
    private String img_friend;
    private String img_head;
    private String img_qr;
    private int isMore;
    private List<AccountStats> myRecomList;
    private int pager;
    private int recomCount;
    private int recomPop;
    /**
     * recomSkill and rule are arrays, not lists; getRule()[0] = x writes straight into this
     * object, and a null array stays null through the getter.
     */
    private String[] recomSkill;
    private String recomTxt;
    private String recomUrl;
    private String[] rule;
    /**
     * Stored as a double, so a total built as 0.1 + 0.2 reads back as 0.30000000000000004; round
     * it when showing it.
     */
    private double sumRecomG;

    public List<AvatarInfo> getBanner_run() {
        return this.banner_run;
    }

    public String getHuanxingTxt() {
        return this.huanxingTxt;
    }

    public String getImg_friend() {
        return this.img_friend;
    }

    public String getImg_head() {
        return this.img_head;
    }

    public String getImg_qr() {
        return this.img_qr;
    }

    public int getIsMore() {
        return this.isMore;
    }

    public List<AccountStats> getMyRecomList() {
        return this.myRecomList;
    }

    public int getPager() {
        return this.pager;
    }

    public int getRecomCount() {
        return this.recomCount;
    }

    public int getRecomPop() {
        return this.recomPop;
    }

    public String[] getRecomSkill() {
        return this.recomSkill;
    }

    public String getRecomTxt() {
        return this.recomTxt;
    }

    public String getRecomUrl() {
        return this.recomUrl;
    }

    public String[] getRule() {
        return this.rule;
    }

    public double getSumRecomG() {
        return this.sumRecomG;
    }

    public void setBanner_run(List<AvatarInfo> banner_run) {
        this.banner_run = banner_run;
    }

    public void setHuanxingTxt(String huanxingTxt) {
        this.huanxingTxt = huanxingTxt;
    }

    public void setImg_friend(String img_friend) {
        this.img_friend = img_friend;
    }

    public void setImg_head(String img_head) {
        this.img_head = img_head;
    }

    public void setImg_qr(String img_qr) {
        this.img_qr = img_qr;
    }

    public void setIsMore(int isMore) {
        this.isMore = isMore;
    }

    public void setMyRecomList(List<AccountStats> myRecomList) {
        this.myRecomList = myRecomList;
    }

    public void setPager(int pager) {
        this.pager = pager;
    }

    public void setRecomCount(int recomCount) {
        this.recomCount = recomCount;
    }

    public void setRecomPop(int recomPop) {
        this.recomPop = recomPop;
    }

    public void setRecomSkill(String[] recomSkill) {
        this.recomSkill = recomSkill;
    }

    public void setRecomTxt(String recomTxt) {
        this.recomTxt = recomTxt;
    }

    public void setRecomUrl(String recomUrl) {
        this.recomUrl = recomUrl;
    }

    public void setRule(String[] rule) {
        this.rule = rule;
    }

    public void setSumRecomG(double sumRecomG) {
        this.sumRecomG = sumRecomG;
    }
}
