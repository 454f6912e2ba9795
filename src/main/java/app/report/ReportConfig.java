package app.report;

import app.report.model.DeviceInfo;

/**
 * Settings of the report module: where reports go, debug mode and the device facts.
 */
public final class ReportConfig {
    public static String serverHost;
    public static boolean debugMode;
    public static DeviceInfo deviceInfo;

    private ReportConfig() {
    }
}
