/*
 * Holds one advertisement entry as plain String fields plus two String arrays, and extends
 * BaseResponse2 so it also carries whatever that base class declares. Values go in only through
 * the setters and come back unchanged through the getters; nothing is checked or derived.
 */
package app.data.model;

public class AdInfo extends BaseResponse2 {
    private String  adID;
    private String  adImg;
    private String  adTitle;
    private String[]  exEntityAbout;
    private String   exKey;
    private String[] exKeyAbout;
    

    public String getAdID() {
        return adID;
    }

    public void setAdID(String adID) {
        this.adID = adID;
    }

    public String getAdImg() {
        return adImg;
    }

    public void setAdImg(String adImg) {
        this.adImg = adImg;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    /**
     * Returns the stored array itself, not a copy, so a caller who edits an element also changes
     * this object; it is null until set. The same holds for getExKeyAbout.
     */
    public String[] getExEntityAbout() {
        return exEntityAbout;
    }

    public void setExEntityAbout(String[] exEntityAbout) {
        this.exEntityAbout = exEntityAbout;
    }

    public String getExKey() {
        return exKey;
    }

    public void setExKey(String exKey) {
        this.exKey = exKey;
    }

    public String[] getExKeyAbout() {
        return exKeyAbout;
    }

    public void setExKeyAbout(String[] exKeyAbout) {
        this.exKeyAbout = exKeyAbout;
    }
}
