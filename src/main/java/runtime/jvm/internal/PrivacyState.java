package runtime.jvm.internal;

/**
 * Whether the user ticked the privacy agreement on the one-key login page.
 */
public class PrivacyState {
    public boolean privacyChecked;
}
