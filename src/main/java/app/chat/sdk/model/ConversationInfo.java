package app.chat.sdk.model;

/**
 * A conversation the queue request opened with an agent.
 */
public class ConversationInfo {

    public long id;

    public long enterprise_id;

    /** Id of the agent serving it. */
    public String agent_id;
}
