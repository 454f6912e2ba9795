package app.data.model;

/**
 * The prompt of v2/bootstrap/entry: a text with a part to highlight, an image, and a button whose
 * title and target say where it leads.
 */
public class PromptInfo {
    private String content;
    private String key_bold;
    private String image_url;
    private String target_title;
    private String target;

    public String getContent() {
        return this.content;
    }

    public String getKey_bold() {
        return this.key_bold;
    }

    public String getImage_url() {
        return this.image_url;
    }

    public String getTarget_title() {
        return this.target_title;
    }

    public String getTarget() {
        return this.target;
    }
}
