package app.fenronia.core.util;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Locale;

/**
 * The device's Wi-Fi MAC address where Android still exposes it. Android 6 and later hide it
 * from WifiInfo, so it is read from the network interface.
 */
public final class MacAddressUtils {

    /** What Android answers when the address is hidden. */
    private static final String HIDDEN = "02:00:00:00:00:00";

    private MacAddressUtils() {
    }

    /** The address on Android 6 (API 23). */
    public static String getMacAddressM() {
        return fromInterface("wlan0");
    }

    /** The address on Android 7 and later. */
    public static String getMacAddressN() {
        return fromInterface("wlan0");
    }

    private static String fromInterface(String name) {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!name.equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null || mac.length == 0) {
                    return HIDDEN;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) {
                        sb.append(':');
                    }
                    sb.append(String.format(Locale.ENGLISH, "%02X", b));
                }
                return sb.toString();
            }
        } catch (Exception e) {
            // No interface list (no permission): hidden.
        }
        return HIDDEN;
    }
}
