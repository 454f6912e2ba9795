package app.chat.sdk;

import android.content.Context;

import app.chat.sdk.model.AgentInfo;
import app.chat.sdk.model.EnterpriseConfig;
import app.chat.sdk.model.SessionInfo;

/**
 * The chat SDK's one holder per app: the active session (null until a chat session is set up),
 * the enterprise config, the state of the client info and where an unassigned chat is sent.
 */
public class MeiQiaHelper {

    private static MeiQiaHelper instance;

    public SessionInfo sessionActive;
    /** The agent serving the current chat, null when none is assigned. */
    public AgentInfo agent;
    public EnterpriseConfig config = new EnterpriseConfig();
    public final UserState userState = new UserState();

    public String agentId;
    public String groupId;
    public RedirectType redirectType = RedirectType.REDIRECT_ENTERPRISE;

    public static synchronized MeiQiaHelper getInstance(Context context) {
        if (instance == null) {
            instance = new MeiQiaHelper();
        }
        return instance;
    }

    /**
     * Sets the agent and group the next chat is assigned to (null for none) and where it goes
     * when they don't take it.
     */
    public void redirect(String agentId, String groupId, RedirectType redirectType) {
        this.agentId = agentId;
        this.groupId = groupId;
        this.redirectType = redirectType;
    }

    public static class UserState {
        public final ClientState clientState = new ClientState();
    }

    public static class ClientState {
        /** Whether the client info was sent for the current customized id. */
        public boolean clientSet;
    }
}
