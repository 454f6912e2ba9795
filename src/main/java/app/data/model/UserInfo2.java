/*
 * Holds a wide user record on top of BaseResponse2: mostly String fields plus four int fields
 * (isAccount, isCellRegNew, isSetRecom and recomUser), each reached only through its own getter
 * and setter. Nothing here derives one field from another or checks any value. Every field reads
 * as last set, or as 0 or null if it was never set.
 */
package app.data.model;

public class UserInfo2 extends BaseResponse2 {
    private String cellInfo;
    private String headImg;
    /**
     * The three is-prefixed ints default to 0. The class never reads them, so how each value is
     * interpreted is left to callers.
     */
    private int isAccount;
    private int isCellRegNew;
    private int isSetRecom;
    private String mobile;
    private String pwdInfo;
    /**
     * recomUser is an int here but a String in InviterInfo, so converting between them requires
     * parsing. A blank or non-numeric string cannot be stored in this field.
     */
    private int recomUser;
    private String shareImg;
    private String userAccount;
    private String userCardID;
    private String userCell;
    /**
     * userID is a String here, while UserDetail stores it as an int, so the same-named id has
     * different types in the two classes.
     */
    private String userID;
    private String userNick;
    private String wxNick;

    public String getCellInfo() {
        return cellInfo;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getIsAccount() {
        return isAccount;
    }

    public int getIsCellRegNew() {
        return isCellRegNew;
    }

    public int getIsSetRecom() {
        return isSetRecom;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPwdInfo() {
        return pwdInfo;
    }

    public int getRecomUser() {
        return recomUser;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public String getUserCardID() {
        return userCardID;
    }

    public String getUserCell() {
        return userCell;
    }

    public String getUserID() {
        return userID;
    }

    public String getUserNick() {
        return userNick;
    }

    public String getWxNick() {
        return wxNick;
    }

    public void setCellInfo(String cellInfo) {
        this.cellInfo = cellInfo;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIsAccount(int isAccount) {
        this.isAccount = isAccount;
    }

    public void setIsCellRegNew(int isCellRegNew) {
        this.isCellRegNew = isCellRegNew;
    }

    public void setIsSetRecom(int isSetRecom) {
        this.isSetRecom = isSetRecom;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPwdInfo(String pwdInfo) {
        this.pwdInfo = pwdInfo;
    }

    public void setRecomUser(int recomUser) {
        this.recomUser = recomUser;
    }

    public void setShareImg(String shareImg) {
        this.shareImg = shareImg;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public void setUserCardID(String userCardID) {
        this.userCardID = userCardID;
    }

    public void setUserCell(String userCell) {
        this.userCell = userCell;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public void setWxNick(String wxNick) {
        this.wxNick = wxNick;
    }
}
