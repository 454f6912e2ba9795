/*
 * Represents one feedback entry as a Serializable bean: an int id, a title, content and a log_at
 * string, each with a getter and setter.
 */
package app.data.model;

import java.io.Serializable;

public class Feedback implements Serializable {
    private String content;
    /**
     * feedback_id is an int, so an entry built without setting it reports id 0. log_at stays a raw
     * String and is never parsed here.
     */
    private int feedback_id;
    private String log_at;
    private String title;

    public String getContent() {
        return this.content;
    }

    public int getFeedback_id() {
        return this.feedback_id;
    }

    public String getLog_at() {
        return this.log_at;
    }

    public String getTitle() {
        return this.title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFeedback_id(int feedback_id) {
        this.feedback_id = feedback_id;
    }

    public void setLog_at(String log_at) {
        this.log_at = log_at;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
