package app.storage;

/**
 * In-memory switch for the red-packet entry of the signed-in user. It starts off and
 * UserSession.clearAll turns it off again at logout.
 */
public final class RedPacketConfig {
    public static boolean showRedPacket = false;

    private RedPacketConfig() {
    }
}
