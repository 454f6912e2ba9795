package app.fenronia.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import app.task.serial.AppContext;

/**
 * The device's current network as reported with each event: the network type, the cellular
 * signal (dbm) and the Wi-Fi signal (wifiDbm).
 */
public class SignalInfo {
    public static volatile SignalInfo instance;

    public Context context;
    /** "WIFI", "MOBILE", another connection's type name, or "NONE" when not connected. */
    public String networkType;
    /** The cellular signal in dBm; -1 while no reading has been taken. */
    public int dbm = -1;
    public String wifiDbm = "-1";

    public static SignalInfo getInstance() {
        if (instance == null) {
            synchronized (SignalInfo.class) {
                if (instance == null) {
                    SignalInfo created = new SignalInfo();
                    created.context = AppContext.getContext();
                    instance = created;
                }
            }
        }
        instance.networkType = instance.readNetworkType();
        return instance;
    }

    public final String readNetworkType() {
        try {
            ConnectivityManager manager = context == null ? null
                    : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "NONE";
            }
            return info.getTypeName() == null ? "NONE" : info.getTypeName().toUpperCase();
        } catch (Exception e) {
            return "NONE";
        }
    }

    /** The signal of the connected Wi-Fi in dBm, as text. */
    public final String readWifiDbm() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        return info == null ? "-1" : String.valueOf(info.getRssi());
    }
}
