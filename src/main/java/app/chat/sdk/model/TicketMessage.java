package app.chat.sdk.model;

/**
 * One message of a customer-service conversation, sent by the client or received from an agent.
 * status is "sending", "arrived" or "failed"; times are in milliseconds.
 */
public class TicketMessage {

    /** The server's id of the message; 0 until it is sent. */
    public long id;

    /** text, photo, audio, video, file, ... */
    public String contentType;

    public String content;

    /** Extra data of the content (video info as JSON, or a saved time). */
    public String extra;

    public String status = "sending";

    /** The file of a media message on this device. */
    public String localPath;

    /** "client" for the user's own messages, "agent" or "bot" otherwise. */
    public String senderType;

    public String clientId;

    /** "message", or a conversation event such as "ending". */
    public String kind;

    /** Conversation event type, such as "ending". */
    public String type;

    public String ticketId;

    public String agentName;

    public String senderName;

    public String senderAvatar;

    public String senderEmail;

    /** The server's note on sensitive words in the content, as JSON; null when there are none. */
    public String sensitiveContent;

    public long createdTime;

    public long timeMillis = System.currentTimeMillis();

    public TicketMessage() {
    }

    public TicketMessage(String contentType) {
        this.contentType = contentType;
    }

    public String getType() {
        return type;
    }
}
