/*
 * Serializable holder for one message, with its messID, subject and tag as Strings. Setters store
 * the given value as it is, so a null stays null and the getter returns it.
 */
package app.data.model;

import java.io.Serializable;

public class MessageItem implements Serializable {
    private String messID;
    private String subject;
    private String tag;

    public String getMessID() {
        return messID;
    }

    public String getSubject() {
        return subject;
    }

    public String getTag() {
        return tag;
    }

    public void setMessID(String messID) {
        this.messID = messID;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
