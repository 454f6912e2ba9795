/*
 * Pairs an account string with an award string. Because it is Serializable, an instance can pass
 * through Java object serialization, and both fields start as null.
 */
package app.data.model;

import java.io.Serializable;

public class AwardRecord implements Serializable{
    private String account;

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    private String award;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
