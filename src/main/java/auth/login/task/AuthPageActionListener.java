/*
 * Handles auth-page action events: it stores the privacy checkbox state in the session's shared
 * PrivacyState when the type is 2, and logs every event.
 */
package auth.login.task;

import runtime.jvm.internal.RuntimeChecks;
import runtime.jvm.internal.PrivacyState;
import auth.core.util.Logger2;
import auth.login.callback.AuthListenerBase;

public class AuthPageActionListener implements AuthListenerBase {
    public final AuthSession session;

    public AuthPageActionListener(AuthSession session) {
        this.session = session;
    }

    public void onActionEvent( int type, int code, String message ) {
        PrivacyState privacyState = session.privacyHolder.privacyState;
        // Throws if the session's privacy state is null, for every event type, before anything is
        // stored or logged.
        RuntimeChecks.checkNotNullParameter( privacyState, "$privacyChecked" );
        // Type 2 reports the privacy checkbox state
        if (type == 2) {
            // Only code 1 marks it checked; any other code, such as 0, clears the flag.
            privacyState.privacyChecked = code == 1;
        }

        Logger2.logDebug("ProcessFenroNiaLogger", "setAuthPageActionListener type", type, "code", code, "message", message);
    }
}
