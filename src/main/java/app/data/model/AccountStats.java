/*
 * Holds one account's statistics as a Serializable bean: seven private fields, each read and
 * written only through its own getter and setter, with no checks or conversion between them.
 */
package app.data.model;

import java.io.Serializable;

public class AccountStats implements Serializable {
    /**
     * hxz is the only int field here, so it reads 0 until set. Every String field starts as null,
     * and its getter returns whatever was last stored, including null.
     */
    private int hxz;
    private String img_head;
    private String lastRecomTime;
    private String loginTime;
    private String regTime;
    /**
     * sumG is kept as a String rather than a number, so any arithmetic on it requires the caller
     * to parse it first.
     */
    private String sumG;
    private String userAccount;

    public int getHxz() {
        return this.hxz;
    }

    public String getImg_head() {
        return this.img_head;
    }

    public String getLastRecomTime() {
        return this.lastRecomTime;
    }

    public String getLoginTime() {
        return this.loginTime;
    }

    public String getRegTime() {
        return this.regTime;
    }

    public String getSumG() {
        return this.sumG;
    }

    public String getUserAccount() {
        return this.userAccount;
    }

    public void setHxz(int hxz) {
        this.hxz = hxz;
    }

    public void setImg_head(String img_head) {
        this.img_head = img_head;
    }

    public void setLastRecomTime(String lastRecomTime) {
        this.lastRecomTime = lastRecomTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }

    public void setRegTime(String regTime) {
        this.regTime = regTime;
    }

    public void setSumG(String sumG) {
        this.sumG = sumG;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }
}
