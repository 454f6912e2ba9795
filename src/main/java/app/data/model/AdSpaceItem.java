/*
 * Holds one ad-space entry: an image location, a display duration in seconds and a target string,
 * each stored and returned unchanged by plain accessors.
 */
package app.data.model;

public class AdSpaceItem {
    private String image_url;
    /**
     * Reads 0 if never set.
     */
    private int stay_seconds;
    private String target;

    public String getImage_url() {
        return this.image_url;
    }

    public int getStay_seconds() {
        return this.stay_seconds;
    }

    public String getTarget() {
        return this.target;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setStay_seconds(int stay_seconds) {
        this.stay_seconds = stay_seconds;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
