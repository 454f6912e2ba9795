/*
 * Stores four avatar-related strings as a Serializable bean with plain getters, and setters for
 * three of them.
 */
package app.data.model;

import java.io.Serializable;

public class AvatarInfo implements Serializable {
    private String content;
    private String content2;
    /**
     * head_frame has a getter but no setter in this class. Nothing here assigns it, so it reads
     * null unless it is filled some other way.
     */
    private String head_frame;
    private String img_head;

    public String getContent() {
        return this.content;
    }

    public String getContent2() {
        return this.content2;
    }

    public String getHead_frame() {
        return this.head_frame;
    }

    public String getImg_head() {
        return this.img_head;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setContent2(String content2) {
        this.content2 = content2;
    }

    public void setImg_head(String img_head) {
        this.img_head = img_head;
    }
}
