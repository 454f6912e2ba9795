package app.fenronia.core;

/**
 * One logged event of the one-key-login SDK (a page shown, a button tapped), as it is reported.
 */
public class EventLogRecord {
    public String appId;
    public String packageName;
    public String deviceId;
    public String eventType;
    public String eventTime;
    public String eventDesc;
    public String sdkVersion;
    public String networkType;
    public String extra;
}
