/*
 * Plain holder for device identifiers and model data that ReportManager hashes into a did and
 * stores with events.
 */
package app.fenronia.core;

/**
 * 设备基础信息
 */
public class DeviceInfo {
    public String imei;
    public String imsi;
    public String iccid;
    public String mac;
    public String appPlatform = "2";
    public String deviceModel;
    public String deviceBrand;
    public String oaid;
    public String did;
}
