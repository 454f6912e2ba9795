package app.data.model;

/**
 * An uploaded image as the upload endpoint returns it: the address to show it at, and the path
 * the server knows it by.
 */
public class UploadData {
    private String url;
    private String path;

    public String getUrl() {
        return url;
    }

    public String getPath() {
        return path;
    }
}
