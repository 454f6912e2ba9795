package app.chat.sdk.model;

/**
 * Settings of the customer-service account; form tells whether the pre-chat form was sent.
 */
public class EnterpriseConfig {

    public final Form form = new Form();

    /**
     * The pre-chat form.
     */
    public static class Form {
        public boolean submitted;
    }
}
