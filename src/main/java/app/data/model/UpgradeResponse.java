/*
 * Pairs an UploadData payload with a separate uploadUrl string, on top of BaseResponse2. The two
 * are set independently, and nothing keeps them consistent with each other.
 */
package app.data.model;

public class UpgradeResponse extends BaseResponse2 {
    private UploadData data;
    private String uploadUrl;

    public UploadData getData() {
        return this.data;
    }

    public String getUploadUrl() {
        return this.uploadUrl;
    }

    public void setData(UploadData uploadData) {
        this.data = uploadData;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }
}
