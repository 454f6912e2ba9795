package app.sdk.report;

/**
 * Flags of the event report's shared values.
 */
public final class ReportFlags {

    /** True until the first layout payload has been put into the report's common values. */
    public static boolean payloadEmpty = true;

    private ReportFlags() {
    }
}
