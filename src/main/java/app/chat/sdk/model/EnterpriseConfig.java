package app.chat.sdk.model;

import org.json.JSONObject;

/**
 * Settings of the customer-service account; form tells whether the pre-chat form was sent.
 */
public class EnterpriseConfig {

    public final Form form = new Form();

    /** The pre-chat inquiry form's settings; its "status" is "open" when the form is shown. */
    public JSONObject inquiryForm = new JSONObject();

    /** The collect-info page's settings; its "status" is "open" when the page is shown. */
    public JSONObject collectInfo = new JSONObject();

    /**
     * The pre-chat form.
     */
    public static class Form {
        public boolean submitted;
    }
}
