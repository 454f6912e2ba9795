/*
 * Holds a set of String values on top of BaseResponse2. Most are grouped by prefix (business,
 * game, list, login, screen, user) with qq, qq2 and qun variants, plus wx, zxzx_qq and a domain
 * field. Every field has a same-named getter and setter except domain, and nothing here validates
 * or formats the values.
 */
package app.data.model;

public class ContactConfig extends BaseResponse2 {
    private String business_qq;
    /**
     * domain has no getter or setter under its own name. It is read only through getWebsite, and
     * nothing in this class writes it, so it stays null unless assigned outside these methods.
     */
    private String domain;
    private String game_qq;
    /**
     * Each qq2 field is stored separately from its qq counterpart. No getter falls back from one
     * to the other, so a caller that wants a second value must check it on its own.
     */
    private String game_qq2;
    private String game_qun;
    private String list_qq;
    private String list_qq2;
    private String list_qun;
    private String login_qq;
    private String login_qq2;
    private String login_qun;
    private String screen_qq;
    private String screen_qq2;
    private String screen_qun;
    private String user_qq;
    private String user_qq2;
    private String user_qun;
    /**
     * wx and zxzx_qq stand alone, with no qq2 or qun partner.
     */
    private String wx;
    private String zxzx_qq;

    /**
     * Each getter returns the stored reference as is, so null comes back for any field that was
     * never set.
     */
    public String getBusiness_qq() {
        return this.business_qq;
    }

    public String getGame_qq() {
        return this.game_qq;
    }

    public String getGame_qq2() {
        return this.game_qq2;
    }

    public String getGame_qun() {
        return this.game_qun;
    }

    public String getList_qq() {
        return this.list_qq;
    }

    public String getList_qq2() {
        return this.list_qq2;
    }

    public String getList_qun() {
        return this.list_qun;
    }

    public String getLogin_qq() {
        return this.login_qq;
    }

    public String getLogin_qq2() {
        return this.login_qq2;
    }

    public String getLogin_qun() {
        return this.login_qun;
    }

    public String getScreen_qq() {
        return this.screen_qq;
    }

    public String getScreen_qq2() {
        return this.screen_qq2;
    }

    public String getScreen_qun() {
        return this.screen_qun;
    }

    public String getUser_qq() {
        return this.user_qq;
    }

    public String getUser_qq2() {
        return this.user_qq2;
    }

    public String getUser_qun() {
        return this.user_qun;
    }

    /**
     * Returns the domain field; no website field exists. Renaming or removing domain changes what
     * this method reads.
     */
    public String getWebsite() {
        return this.domain;
    }

    public String getWx() {
        return this.wx;
    }

    public String getZxzx_qq() {
        return this.zxzx_qq;
    }

    public void setBusiness_qq(String business_qq) {
        this.business_qq = business_qq;
    }

    public void setGame_qq(String game_qq) {
        this.game_qq = game_qq;
    }

    public void setGame_qq2(String game_qq2) {
        this.game_qq2 = game_qq2;
    }

    public void setGame_qun(String game_qun) {
        this.game_qun = game_qun;
    }

    public void setList_qq(String list_qq) {
        this.list_qq = list_qq;
    }

    public void setList_qq2(String list_qq2) {
        this.list_qq2 = list_qq2;
    }

    public void setList_qun(String list_qun) {
        this.list_qun = list_qun;
    }

    public void setLogin_qq(String login_qq) {
        this.login_qq = login_qq;
    }

    public void setLogin_qq2(String login_qq2) {
        this.login_qq2 = login_qq2;
    }

    public void setLogin_qun(String login_qun) {
        this.login_qun = login_qun;
    }

    public void setScreen_qq(String screen_qq) {
        this.screen_qq = screen_qq;
    }

    public void setScreen_qq2(String screen_qq2) {
        this.screen_qq2 = screen_qq2;
    }

    public void setScreen_qun(String screen_qun) {
        this.screen_qun = screen_qun;
    }

    public void setUser_qq(String user_qq) {
        this.user_qq = user_qq;
    }

    public void setUser_qq2(String user_qq2) {
        this.user_qq2 = user_qq2;
    }

    public void setUser_qun(String user_qun) {
        this.user_qun = user_qun;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }

    public void setZxzx_qq(String zxzx_qq) {
        this.zxzx_qq = zxzx_qq;
    }
}
