package app.chat.sdk;

/**
 * Where a chat that no agent takes is sent on to; fallback is the value the queue request
 * carries.
 */
public enum RedirectType {
    /** Any agent of the customer-service account. */
    REDIRECT_ENTERPRISE(1);

    public final int fallback;

    RedirectType(int fallback) {
        this.fallback = fallback;
    }
}
