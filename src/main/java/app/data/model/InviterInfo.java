/*
 * Holds four String fields, all readable through getters; three of them also have setters.
 */
package app.data.model;

public class InviterInfo {
    private String annalID;
    private String app_source_from;
    /**
     * inviter_id has a getter but no setter. Within this class it is never assigned, so it reads
     * null by default.
     */
    private String inviter_id;
    private String recomUser;

    public String getAnnalID() {
        return this.annalID;
    }

    public String getApp_source_from() {
        return this.app_source_from;
    }

    public String getInviter_id() {
        return this.inviter_id;
    }

    public String getRecomUser() {
        return this.recomUser;
    }

    public void setAnnalID(String annalID) {
        this.annalID = annalID;
    }

    public void setApp_source_from(String app_source_from) {
        this.app_source_from = app_source_from;
    }

    public void setRecomUser(String recomUser) {
        this.recomUser = recomUser;
    }
}
