package app.chat.sdk.model;

/**
 * One customer-service session of this device: the ids the chat service gave it.
 */
public class SessionInfo {

    public String browserId;

    public String customizedId;

    public String trackId;

    public String clientId;

    public String enterpriseId;

    public String sessionToken;

    public String appId;

    public String uid;

    /** Id of the current visit; set once the visit starts. */
    public String visitId;

    public SessionInfo(String browserId, String customizedId, String trackId, String clientId,
                       String enterpriseId, String sessionToken, String appId, String uid) {
        this.browserId = browserId;
        this.customizedId = customizedId;
        this.trackId = trackId;
        this.clientId = clientId;
        this.enterpriseId = enterpriseId;
        this.sessionToken = sessionToken;
        this.appId = appId;
        this.uid = uid;
    }
}
