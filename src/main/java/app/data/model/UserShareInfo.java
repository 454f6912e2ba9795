/*
 * Holds three Strings for a user's share content on top of BaseResponse2: a head image, saltCode
 * and a share image. Setters store values unchanged and getters return them, so each reads null
 * until set.
 */
package app.data.model;

public class UserShareInfo extends BaseResponse2{
    private String headImg;
    private String saltCode;
    private String shareImg;

    public String getHeadImg() {
        return headImg;
    }

    public String getSaltCode() {
        return saltCode;
    }

    public String getShareImg() {
        return shareImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setSaltCode(String saltCode) {
        this.saltCode = saltCode;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }
}
