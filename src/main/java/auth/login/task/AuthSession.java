package auth.login.task;

import app.common.utils.SessionContext;
import auth.login.callback.ResultListener;
import runtime.jvm.internal.PrivacyState;

import android.content.Context;
import android.view.View;

/**
 * The state a one-key login session shares with its tasks: the context its stored settings are
 * read through, the listener that gets the result once, the login screen's context and submit
 * view, and the privacy checkbox state. CacheManager is the process-wide session.
 */
public class AuthSession {
    /** Context of the module's stored settings (OaidStorage); null until an app id is set. */
    public Context prefs;
    /** Gets the next result; ResultNotifier clears it after delivering one. */
    public ResultListener listener;
    public SessionContext sessionContext;
    public View submitView;
    public final PrivacyHolder privacyHolder = new PrivacyHolder();

    /** Holds the privacy checkbox state of the authorization page; unticked at first. */
    public static class PrivacyHolder {
        public PrivacyState privacyState = new PrivacyState();
    }
}
