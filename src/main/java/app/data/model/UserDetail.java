/*
 * Holds user fields on top of BaseResponse2, together with a nested ResponseData under data. Each
 * field has a plain getter and setter.
 */
package app.data.model;

public class UserDetail extends BaseResponse2 {
    private ResponseData data;
    private String headImg;
    private String mobile;
    private String userAccount;
    /**
     * userID is an int here and defaults to 0, while UserInfo2 keeps its userID as a String.
     * Moving a value between the two classes therefore requires a conversion.
     */
    private int userID;

    public ResponseData getData() {
        return data;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public int getUserID() {
        return userID;
    }

    public void setData(ResponseData responseData) {
        this.data = responseData;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserID(int userID) {
        this.userID = userID;
    }
}
