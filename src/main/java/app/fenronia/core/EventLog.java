package app.fenronia.core;

/**
 * One reported step of the one-key-login SDK (a body row of a report). reportEvent fills it, and
 * submitReport adds did and sid.
 */
public class EventLog {
    public String did;
    public String eventName;
    public String sdkMode;
    public String osVersion;
    public String romVersion;
    public String sdkVersion;
    public String uuid;
    public String ip;
    public String network;
    public String dbm;
    public String wifiDbm;
    public String processName;
    public String method;
    public long beginTime;
    public long costTime;
    public String stepCode;
    public String status;
    public String resultCode;
    public String resMsg;
    public String stateCode;
    public String innerDesc;
    public int count;
    public String sid;
}
