package app.fenronia.core;

/**
 * One logged call of the one-key-login SDK (an init, pre-check or login), as it is reported: the
 * device and app, the call, its outcome and its timing.
 */
public class AuthLogRecord {
    public String deviceId;
    public String deviceType;
    public String sdkVersion;
    public String appId;
    public String packageName;
    public String packageSign;
    public String osVersion;
    public String phoneModel;
    public String networkType;
    public String operatorType;
    public String simState;
    public String traceId;
    public String method;
    public String processName;
    public long startTime;
    public long endTime;
    public String resultCode;
    public String innerCode;
    public String innerDesc;
    public String resultDesc;
    public String requestType;
    public long duration;
    public String extra;
}
