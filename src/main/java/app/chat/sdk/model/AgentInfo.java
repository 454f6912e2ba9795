package app.chat.sdk.model;

/**
 * The agent (person or bot) serving the conversation.
 */
public class AgentInfo {

    public String id;

    /** "bot" for the robot, otherwise a person. */
    public String agentType;

    public String agentToken;

    public String agentName;

    public String nickname;
}
