package app.chat.sdk.model;

/**
 * The user as the customer service sees them.
 */
public class VisitorInfo {

    public String name;

    public String email;

    public String avatar;
}
