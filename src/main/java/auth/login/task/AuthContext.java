package auth.login.task;

import app.fenronia.core.NetworkLogger;

/**
 * The app id and timing of the current login interface call, as the network-switch reports of
 * NetworkLogger read them.
 */
public class AuthContext implements NetworkLogger.Listener {
    public String APP_ID;
    public final EventInfo eventInfo = new EventInfo();

    /** Timing of the interface call being reported. */
    public static class EventInfo {
        /** When the call (or the network switch) started, in milliseconds as text. */
        public String _interfaceStartTime;
    }
}
