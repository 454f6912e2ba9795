/*
 * Describes one version as three strings (description, download_url and version), stored and
 * returned unchanged.
 */
package app.data.model;

public class StableVersion {
    private String description;
    private String download_url;
    /**
     * version is a String, so comparing two versions requires the caller to parse them; nothing
     * here orders them.
     */
    private String version;

    public String getDescription() {
        return this.description;
    }

    public String getDownload_url() {
        return this.download_url;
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

    public void setVersion(String version) {
        this.version = version;
    }
}
