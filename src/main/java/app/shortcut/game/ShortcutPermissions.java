/*
 * Constant list of install-shortcut permission names used by the platform and by common launchers;
 * interface fields are implicitly public static final.
 */
package app.shortcut.game;

import java.util.ArrayList;
import java.util.List;

public interface ShortcutPermissions {

    List<String> permissions = new ArrayList<String>() {{
        add("android.permission.INSTALL_SHORTCUT");
        add("com.android.launcher.permission.INSTALL_SHORTCUT");
        add("com.android.launcher2.permission.INSTALL_SHORTCUT");
        add("com.android.launcher3.permission.INSTALL_SHORTCUT");
    }};
}
