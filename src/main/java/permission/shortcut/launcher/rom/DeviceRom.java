package permission.shortcut.launcher.rom;

import android.os.Build;

import java.util.Locale;

/**
 * The device maker, in lower case ("huawei", "xiaomi", ...), used to pick the launcher's
 * shortcut permission check.
 */
public final class DeviceRom {

    public static final String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase(Locale.ROOT);

    private DeviceRom() {
    }
}
