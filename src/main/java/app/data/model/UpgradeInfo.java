/*
 * Holds the same three strings as StableVersion plus two int flags, is_available and is_force. The
 * bean only stores these values.
 */
package app.data.model;

public class UpgradeInfo {
    private String description;
    private String download_url;
    /**
     * Both flags are ints rather than booleans and default to 0. An instance whose setters never
     * ran reads 0 for each, and the meaning of any value is left to the caller.
     */
    private int is_available;
    private int is_force;
    private String version;

    public String getDescription() {
        return this.description;
    }

    public String getDownload_url() {
        return this.download_url;
    }

    public int getIs_available() {
        return this.is_available;
    }

    public int getIs_force() {
        return this.is_force;
    }

    public String getVersion() {
        return this.version;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownload_url(String download_url) {
        this.download_url = download_url;
    }

    public void setIs_available(int is_available) {
        this.is_available = is_available;
    }

    public void setIs_force(int is_force) {
        this.is_force = is_force;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
