package app.common.data.stats;

/**
 * The version code of the device-id (OAID) provider found on this phone, set when the ids are
 * read (0 when none is known).
 */
public final class InviteStatsData {
    public static int sdkVersionCode;

    private InviteStatsData() {
    }
}
