/*
 * Holds four String values for sharing on top of BaseResponse2: giftG, todayG, a share image and
 * shareurl. giftG and todayG are Strings, not numbers, so a caller that needs arithmetic on them
 * must parse them first.
 */
package app.data.model;

public class ShareInfo extends BaseResponse2{


    private String giftG;

    private String shareImg;

    private String shareurl;

    private String todayG;

    public String getGiftG() {
        return giftG;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getShareurl() {
        return shareurl;
    }

    public String getTodayG() {
        return todayG;
    }

    public void setGiftG(String giftG) {
        this.giftG = giftG;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public void setTodayG(String todayG) {
        this.todayG = todayG;
    }
}
