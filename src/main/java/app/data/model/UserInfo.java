/*
 * Holds a user's profile on top of BaseResponse2: Alipay account, head image URL and nickname, a
 * head image, qqNick and wxNick, a QR code image, and two ints, isCell and isShowWx. Every field
 * is a String or an int reached through a plain getter and setter. Unset Strings read null and
 * unset ints read 0.
 */
package app.data.model;

public class UserInfo extends BaseResponse2 {
    private String alipayAccount;
    private String alipayHeadImgUrl;
    private String alipayNickName;

    private String headImg;

    /**
     * Both are ints rather than booleans, and the class applies no range check, so any int that is
     * set is kept as it is.
     */
    private int isCell;
    private int isShowWx;

    public String getQqNick() {
        return qqNick;
    }

    public void setQqNick(String qqNick) {
        this.qqNick = qqNick;
    }

    //qq
    private String qqNick;


    //二维码

    public String getQrcodeImg() {
        return qrcodeImg;
    }

    public void setQrcodeImg(String qrcodeImg) {
        this.qrcodeImg = qrcodeImg;
    }

    private String qrcodeImg;


    //weixin
    private String wxNick;

    public String getAlipayAccount() {
        return alipayAccount;
    }

    public String getAlipayHeadImgUrl() {
        return alipayHeadImgUrl;
    }

    public String getAlipayNickName() {
        return alipayNickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIsCell() {
        return isCell;
    }

    public int getIsShowWx() {
        return isShowWx;
    }

    public String getWxNick() {
        return wxNick;
    }

    public void setAlipayAccount(String alipayAccount) {
        this.alipayAccount = alipayAccount;
    }

    public void setAlipayHeadImgUrl(String alipayHeadImgUrl) {
        this.alipayHeadImgUrl = alipayHeadImgUrl;
    }

    public void setAlipayNickName(String alipayNickName) {
        this.alipayNickName = alipayNickName;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsCell(int isCell) {
        this.isCell = isCell;
    }

    public void setIsShowWx(int isShowWx) {
        this.isShowWx = isShowWx;
    }

    public void setWxNick(String wxNick) {
        this.wxNick = wxNick;
    }
}
