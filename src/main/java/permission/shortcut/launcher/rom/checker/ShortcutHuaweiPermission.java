package permission.shortcut.launcher.rom.checker;

/**
 * Shortcut permission on Huawei launchers, which follow the standard pinned-shortcut check.
 */
public class ShortcutHuaweiPermission extends ShortcutDefaultPermission {
}
